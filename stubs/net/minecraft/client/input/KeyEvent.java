// Stand-in for the game's key event; key is the scancode.
package net.minecraft.client.input;

public record KeyEvent(int key, int keycode, int modifiers) implements InputWithModifiers {

	/** The lower-case letter that a letter keycode names, else 0. */
	public int shortcutKey() {
		return keycode >= 'A' && keycode <= 'Z' ? Character.toLowerCase(keycode) : 0;
	}
}

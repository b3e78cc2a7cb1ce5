/*
 * Translates Minecraft key events, modifier state and mouse button numbers into the menu's
 * InputEvent values. A key's code comes from a shortcut letter first, then from its key number,
 * then from the digit table, and otherwise becomes OTHER. Modifiers become a bit mask.
 */
package punchy.client.menu.mc;

import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.client.input.KeyEvent;

import punchy.client.menu.core.InputEvent;

/** Minecraft's input events into the menu's own. */
final class InputMap {

	private InputMap() {
	}

	/** Key numbers of the digit row, 1 to 9. */
	private static final int[] DIGITS = { 30, 31, 32, 33, 34, 35, 36, 37, 38 };
	private static final InputEvent.KeyCode[] DIGIT_CODES = { InputEvent.KeyCode.DIGIT_1, InputEvent.KeyCode.DIGIT_2, InputEvent.KeyCode.DIGIT_3, InputEvent.KeyCode.DIGIT_4, InputEvent.KeyCode.DIGIT_5, InputEvent.KeyCode.DIGIT_6, InputEvent.KeyCode.DIGIT_7, InputEvent.KeyCode.DIGIT_8, InputEvent.KeyCode.DIGIT_9 };

	static InputEvent.Key key(KeyEvent e, boolean repeat) {
		// The mapped code is sent together with the raw key and keycode, so keys mapped to OTHER
		// can still be told apart.
		return new InputEvent.Key(code(e), mods(e), repeat, e.key(), e.keycode());
	}

	static InputEvent.KeyCode code(KeyEvent e) {
		// Letters are checked first, so a key whose shortcut character is 'c' becomes C whatever
		// its key number is.
		InputEvent.KeyCode letter = letter(e);
		if (letter != null) {
			return letter;
		}
		int key = e.key();
		if (key == 82) {
			return InputEvent.KeyCode.UP;
		}
		if (key == 81) {
			return InputEvent.KeyCode.DOWN;
		}
		if (key == 80) {
			return InputEvent.KeyCode.LEFT;
		}
		if (key == 79) {
			return InputEvent.KeyCode.RIGHT;
		}
		// Both the main and the keypad Enter key
		if (key == 40 || key == 88) {
			return InputEvent.KeyCode.ENTER;
		}
		if (key == 44) {
			return InputEvent.KeyCode.SPACE;
		}
		if (key == 43) {
			return InputEvent.KeyCode.TAB;
		}
		if (key == 41) {
			return InputEvent.KeyCode.ESCAPE;
		}
		if (key == 74) {
			return InputEvent.KeyCode.HOME;
		}
		if (key == 77) {
			return InputEvent.KeyCode.END;
		}
		if (key == 75) {
			return InputEvent.KeyCode.PAGE_UP;
		}
		if (key == 78) {
			return InputEvent.KeyCode.PAGE_DOWN;
		}
		if (key == 76) {
			return InputEvent.KeyCode.DELETE;
		}
		if (key == 42) {
			return InputEvent.KeyCode.BACKSPACE;
		}
		if (key == 56) {
			return InputEvent.KeyCode.SLASH;
		}
		// DIGITS and DIGIT_CODES are parallel by index: key 32 is at index 2 and gives DIGIT_3.
		for (int i = 0; i < DIGITS.length; i++) {
			if (key == DIGITS[i]) {
				return DIGIT_CODES[i];
			}
		}
		return InputEvent.KeyCode.OTHER;
	}

	/** The shortcut letters, read from the event's shortcut key (lowercase character codes). */
	private static InputEvent.KeyCode letter(KeyEvent e) {
		// Only lowercase characters are compared, so an uppercase 'A' returns null.
		int code = e.shortcutKey();
		if (code == 'a') {
			return InputEvent.KeyCode.A;
		}
		if (code == 'c') {
			return InputEvent.KeyCode.C;
		}
		if (code == 'f') {
			return InputEvent.KeyCode.F;
		}
		if (code == 'v') {
			return InputEvent.KeyCode.V;
		}
		if (code == 'x') {
			return InputEvent.KeyCode.X;
		}
		if (code == 'y') {
			return InputEvent.KeyCode.Y;
		}
		if (code == 'z') {
			return InputEvent.KeyCode.Z;
		}
		return null;
	}

	/** Shift is 1, Control 2, Alt 4. */
	static int mods(InputWithModifiers e) {
		// Bits combine: Shift held together with Alt gives 1 | 4 = 5.
		int mods = 0;
		if (e.hasShiftDown()) {
			mods |= 1;
		}
		if (e.hasControlDownWithQuirk()) {
			mods |= 2;
		}
		if (e.hasAltDown()) {
			mods |= 4;
		}
		return mods;
	}

	/**
	 * Builds the same bit layout from plain flags: shift, ctrl and alt all true give 7.
	 */
	static int mods(boolean shift, boolean ctrl, boolean alt) {
		return (shift ? 1 : 0) | (ctrl ? 2 : 0) | (alt ? 4 : 0);
	}

	/**
	 * Button 1 becomes LEFT, 3 RIGHT and 2 MIDDLE; any other number, 0 included, becomes OTHER.
	 */
	static InputEvent.Button button(int minecraftButton) {
		if (minecraftButton == 1) {
			return InputEvent.Button.LEFT;
		}
		if (minecraftButton == 3) {
			return InputEvent.Button.RIGHT;
		}
		if (minecraftButton == 2) {
			return InputEvent.Button.MIDDLE;
		}
		return InputEvent.Button.OTHER;
	}
}

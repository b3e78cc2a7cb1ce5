/*
 * Input types that don't depend on the host: a key carries its menu code, modifier bits, repeat
 * flag and the host's key and keycode; keys and buttons with no code of their own get OTHER.
 */
package punchy.client.menu.core;

/** The menu's own input events. */
public interface InputEvent {

	/** Modifier bits: Shift 1, Control 2, Alt 4. */
	record Key(KeyCode code, int mods, boolean repeat, int key, int keycode) implements InputEvent {
	}

	enum KeyCode {
		UP, DOWN, LEFT, RIGHT, ENTER, SPACE, TAB, ESCAPE, HOME, END, PAGE_UP, PAGE_DOWN, DELETE, BACKSPACE, SLASH,
		DIGIT_1, DIGIT_2, DIGIT_3, DIGIT_4, DIGIT_5, DIGIT_6, DIGIT_7, DIGIT_8, DIGIT_9, A, C, F, V, X, Y, Z, OTHER
	}

	enum Button {
		LEFT, RIGHT, MIDDLE, OTHER
	}
}

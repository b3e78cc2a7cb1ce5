// Stand-in for the game's input with modifiers: Shift 1, Control 2, Alt 4.
package net.minecraft.client.input;

public interface InputWithModifiers {

	int modifiers();

	default boolean hasShiftDown() {
		return (modifiers() & 1) != 0;
	}

	/**
	 * Only the Control bit counts here; the game's version checks Command instead on macOS.
	 */
	default boolean hasControlDownWithQuirk() {
		return (modifiers() & 2) != 0;
	}

	default boolean hasAltDown() {
		return (modifiers() & 4) != 0;
	}
}

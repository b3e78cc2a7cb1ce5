/*
 * Checks how InputMap turns host key events and button numbers into menu input, and how TextInputs
 * follows the focused field.
 */
package punchy.client.menu.mc;

import static org.junit.jupiter.api.Assertions.*;
import static punchy.client.menu.core.InputEvent.KeyCode.*;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.input.KeyEvent;

import org.junit.jupiter.api.Test;

import punchy.client.menu.core.InputEvent;
import punchy.client.menu.core.Rect;
import punchy.client.menu.core.ui.TextField;
import punchy.client.menu.core.ui.Ui;
import punchy.client.menu.core.ui.Widget;

class InputTest {

	@Test
	void inputMapGivesTheMenuCodesModifiersAndButtons() {
		// Read from the first KeyEvent argument: 40 and 88 both give ENTER, and 39 gives OTHER.
		int[] keys = { 82, 81, 80, 79, 40, 88, 44, 43, 41, 74, 77, 75, 78, 76, 42, 56, 30, 38, 39 };
		List<InputEvent.KeyCode> codes = List.of(UP, DOWN, LEFT, RIGHT, ENTER, ENTER, SPACE, TAB, ESCAPE, HOME, END, PAGE_UP, PAGE_DOWN,
				DELETE, BACKSPACE, SLASH, DIGIT_1, DIGIT_9, OTHER);
		for (int i = 0; i < keys.length; i++) {
			assertEquals(codes.get(i), InputMap.code(new KeyEvent(keys[i], 0, 0)));
		}
		for (char letter : "ACFVXYZ".toCharArray()) {
			// Letters come from the second argument and win over the key: key 40 with 'A' gives A,
			// while 'B', which has no code, leaves the key's ENTER.
			assertEquals(InputEvent.KeyCode.valueOf("" + letter), InputMap.code(new KeyEvent(40, letter, 0)));
		}
		assertEquals(ENTER, InputMap.code(new KeyEvent(40, 'B', 0)));
		// Mods 7 sets all three bits: Shift, Control and Alt.
		assertEquals(new InputEvent.Key(OTHER, 7, true, 20, 'Q'), InputMap.key(new KeyEvent(20, 'Q', 7), true));
		assertEquals(List.of(InputEvent.Button.LEFT, InputEvent.Button.MIDDLE, InputEvent.Button.RIGHT, InputEvent.Button.OTHER),
				Stream.of(1, 2, 3, 0).map(InputMap::button).toList());
	}

	@Test
	void textInputFollowsTheFocusedTextField() {
		Minecraft game = new Minecraft(Path.of("target"));
		Ui ui = new Ui();
		ui.focus(new TextField(new Rect(10, 20, 30, 40)));
		TextInputs.follow(game, "screen", ui, 2);
		// The area is left, top, right and bottom times the scale: (10, 20) to (40, 60) at 2 gives
		// 20, 40, 80, 120.
		assertArrayEquals(new int[] { 20, 40, 80, 120 }, game.textInputManager().area);
		assertEquals("screen", game.textInputManager().screen);
		ui.focus(new Widget(new Rect(0, 0, 1, 1)));
		TextInputs.follow(game, "screen", ui, 2);
		// Focusing a plain Widget stops text input for the screen.
		assertNull(game.textInputManager().screen);
	}
}

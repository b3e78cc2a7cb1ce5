/*
 * Keeps text input active only while the focused widget is a text field, and sets the input area
 * to that field's screen bounds multiplied by zoom. A null ui, or focus on any other widget, stops
 * input.
 */
package punchy.client.menu.mc;

import com.mojang.blaze3d.platform.TextInputManager;

import net.minecraft.client.Minecraft;

import punchy.client.menu.core.Rect;
import punchy.client.menu.core.ui.TextField;
import punchy.client.menu.core.ui.Ui;
import punchy.client.menu.core.ui.Widget;

/** Starts text input over the focused text field and stops it when none has focus. */
public final class TextInputs {

	private TextInputs() {
	}

	public static void follow(Minecraft game, Object screen, Ui ui, int zoom) {
		TextInputManager input = game.textInputManager();
		Widget focused = ui == null ? null : ui.focused();
		if (focused instanceof TextField) {
			Rect box = focused.screenBounds();
			// With zoom 2, a field at x=10 and right=60 gives an input area from 20 to 120.
			input.setTextInputArea(box.x() * zoom, box.y() * zoom, box.right() * zoom, box.bottom() * zoom);
			input.startTextInput(screen);
		} else {
			input.stopTextInput(screen);
		}
	}
}

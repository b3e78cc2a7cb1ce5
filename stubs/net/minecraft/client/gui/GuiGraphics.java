// Stand-in for the game's drawing: keeps the strings drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {

	public final List<String> strings = new ArrayList<>();

	/**
	 * Only records the text; the game's version draws it.
	 */
	public void drawString(String text, int x, int y, int colour) {
		strings.add(text);
	}
}

// Stand-in for the game's text input.
package com.mojang.blaze3d.platform;

public class TextInputManager {

	public int[] area;
	/** Null when text input is off. */
	public Object screen;

	public void setTextInputArea(int x0, int y0, int x1, int y1) {
		area = new int[] { x0, y0, x1, y1 };
	}

	public void startTextInput(Object screen) {
		this.screen = screen;
	}

	public void stopTextInput(Object screen) {
		if (this.screen == screen) {
			this.screen = null;
		}
	}
}

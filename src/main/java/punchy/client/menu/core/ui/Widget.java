package punchy.client.menu.core.ui;

import punchy.client.menu.core.Rect;

/** A part of the menu's ui, placed on the screen. */
public class Widget {

	private final Rect bounds;

	public Widget(Rect bounds) {
		this.bounds = bounds;
	}

	public Rect screenBounds() {
		return bounds;
	}
}

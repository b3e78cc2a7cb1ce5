package punchy.client.menu.core.ui;

import punchy.client.menu.core.Rect;

/** The widget that takes typed text. */
public final class TextField extends Widget {

	public TextField(Rect bounds) {
		super(bounds);
	}
}

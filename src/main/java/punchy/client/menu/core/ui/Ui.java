package punchy.client.menu.core.ui;

/** The menu's ui: which widget has the focus. */
public final class Ui {

	private Widget focused;

	public Widget focused() {
		return focused;
	}

	public void focus(Widget widget) {
		focused = widget;
	}
}

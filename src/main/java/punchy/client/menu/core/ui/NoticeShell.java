/*
 * Walks a list of notices without touching the host, through an index into the list, the buttons
 * of the notice shown and a Ui with their focus. Pressing a button runs the action only for the
 * main one, reports the answer, then calls next, which rebuilds the buttons and focuses the first.
 * Escape pushes the index past the end. Once notice returns null, key and click must not be sent
 * any more.
 */
package punchy.client.menu.core.ui;

import java.util.List;

import punchy.client.api.PackNotices;
import punchy.client.menu.api.Text;
import punchy.client.menu.core.InputEvent;
import punchy.client.menu.core.Rect;

/** Shows notices one at a time: the current one, its buttons and their focus. */
public final class NoticeShell {

	private static final Rect MAIN = new Rect(20, 160, 90, 20);
	private static final Rect SECOND = new Rect(120, 160, 90, 20);

	/** A notice with its main button and action; {@code second} may be null. */
	public record Notice(Text title, Text body, Text main, PackNotices.Action action, Text second) {
	}

	private final List<Notice> notices;
	private final Ui ui = new Ui();
	private List<Widget> buttons = List.of();
	/**
	 * Starts at -1 so the constructor's next shows the first notice; an empty list makes notice
	 * null at once.
	 */
	private int index = -1;

	public NoticeShell(List<Notice> notices) {
		this.notices = notices;
		next();
	}

	/** The notice shown, or null once they are answered or left. */
	public Notice notice() {
		return index < notices.size() ? notices.get(index) : null;
	}

	public List<Widget> buttons() {
		return buttons;
	}

	public Ui ui() {
		return ui;
	}

	/** Enter and Space press the focused button; Tab moves the focus; Escape leaves the notices. */
	public void key(InputEvent.Key key) {
		if (key.code() == InputEvent.KeyCode.ENTER || key.code() == InputEvent.KeyCode.SPACE) {
			press(ui.focused());
		} else if (key.code() == InputEvent.KeyCode.TAB) {
			// Focus wraps from the last button to the first; with nothing focused, indexOf gives
			// -1 and focus goes to the first.
			ui.focus(buttons.get((buttons.indexOf(ui.focused()) + 1) % buttons.size()));
		} else if (key.code() == InputEvent.KeyCode.ESCAPE) {
			index = notices.size();
		}
	}

	/** A left click inside a button presses it. */
	public void click(double x, double y, InputEvent.Button button) {
		for (Widget widget : buttons) {
			if (button == InputEvent.Button.LEFT && widget.screenBounds().contains(x, y)) {
				press(widget);
				return;
			}
		}
	}

	private void press(Widget button) {
		Notice notice = notice();
		// Judged by identity with the first button, so the second one answers with main false and
		// runs nothing.
		boolean main = button == buttons.get(0);
		if (main) {
			notice.action().run();
		}
		notice.action().answered(main);
		next();
	}

	private void next() {
		index++;
		Notice notice = notice();
		buttons = notice == null ? List.of() : notice.second() == null ? List.of(new Widget(MAIN)) : List.of(new Widget(MAIN), new Widget(SECOND));
		ui.focus(notice == null ? null : buttons.get(0));
	}
}

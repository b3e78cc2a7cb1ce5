/*
 * Adapts host events to NoticeShell. Presses that the session lets through are mapped by InputMap
 * and handed on, and releases go to the session. render draws the notice and keeps text input on
 * the focused field. Every shell call goes through guard, which closes the screen on failure or
 * once no notice is left; closing calls removed, which ends the session.
 */
package punchy.client.menu.mc;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;

import punchy.client.menu.api.Text;
import punchy.client.menu.core.ui.FailureGuard;
import punchy.client.menu.core.ui.NoticeShell;
import punchy.client.menu.core.ui.Widget;

/** The host's screen around the notices: passes events to the shell and draws its notice. */
final class PackNoticeScreen extends Screen {

	private static final int WHITE = 0xFFFFFFFF;

	private final NoticeShell shell;
	private final PackNoticeBoot.Session session;

	PackNoticeScreen(List<NoticeShell.Notice> notices, PackNoticeBoot.Session session) {
		this.shell = new NoticeShell(notices);
		this.session = session;
	}

	@Override
	public void keyPressed(KeyEvent event) {
		// The session holds back keys that were down as the screen opened, until keyReleased
		// reports them.
		if (session.accepts(event.key())) {
			guard(() -> shell.key(InputMap.key(event, false)));
		}
	}

	@Override
	public void keyReleased(KeyEvent event) {
		session.released(event.key());
	}

	@Override
	public void mouseClicked(double x, double y, int button) {
		guard(() -> shell.click(x, y, InputMap.button(button)));
	}

	@Override
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float delta) {
		guard(() -> {
			TextInputs.follow(minecraft, this, shell.ui(), minecraft.guiScale);
			NoticeShell.Notice notice = shell.notice();
			graphics.drawString(text(notice.title()), 20, 20, WHITE);
			// The += runs before each draw, so body lines sit at 40, 52, 64 under the title at 20.
			int y = 28;
			for (String line : text(notice.body()).split("\n")) {
				graphics.drawString(line, 20, y += 12, WHITE);
			}
			// second may be null, but a second button exists only when it isn't, so labels[1] is
			// read only then.
			Text[] labels = { notice.main(), notice.second() };
			for (int i = 0; i < shell.buttons().size(); i++) {
				Widget button = shell.buttons().get(i);
				String focus = button == shell.ui().focused() ? "> [" : "[";
				graphics.drawString(focus + text(labels[i]) + "]", button.screenBounds().x() + 4, button.screenBounds().y() + 6, WHITE);
			}
		});
	}

	@Override
	public void removed() {
		session.ended();
	}

	private String text(Text text) {
		return text.resolve(minecraft.language);
	}

	/** Runs the menu's code; the screen closes when it fails or no notice is left. */
	private void guard(Runnable code) {
		if (!FailureGuard.run(code) || shell.notice() == null) {
			minecraft.setScreen(null);
		}
	}
}

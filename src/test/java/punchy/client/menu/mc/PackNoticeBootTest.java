/*
 * Drives PackNoticeBoot through its screen as the host would, with this test as the sink, so heard
 * records the answers and ends in order. The first test answers both cards with Enter; rules
 * covers the other keys, a click, a throwing sink and settings that can't be written.
 */
package punchy.client.menu.mc;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.input.KeyEvent;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import punchy.client.api.PackNotices;
import punchy.client.menu.core.ui.FailureGuard;

/**
 * Runs rules last: it leaves FailureGuard's process-wide flag set, after which show refuses every
 * card list.
 */
@TestMethodOrder(MethodOrderer.MethodName.class)
class PackNoticeBootTest implements PackNoticeBoot.Sink {

	private static final KeyEvent ENTER = new KeyEvent(40, 257, 0);
	/**
	 * Card a offers speed=2 and shows two buttons; card b offers nothing and shows only Got it.
	 */
	private static final List<PackNotices.Card> CARDS = List.of(
			new PackNotices.Card("a", "A", List.of("1", "2"), List.of(new PackNotices.Change("speed", 2))),
			new PackNotices.Card("b", "B", List.of("3"), List.of()));

	@TempDir
	Path dir;

	private final List<String> heard = new ArrayList<>();
	private boolean failing;

	@Override
	public void answered(PackNotices.Card card) {
		heard.add(card.pack);
		if (failing) {
			throw new IllegalStateException("sink failed");
		}
	}

	@Override
	public void ended(boolean allAnswered) {
		heard.add("ended " + allAnswered);
	}

	private static List<String> shown(Minecraft game) {
		GuiGraphics graphics = new GuiGraphics();
		game.screen.render(graphics, 0, 0, 0);
		return graphics.strings;
	}

	@Test
	void answersTheCardsAndTurnsOnWhatTheyRecommend() throws Exception {
		Minecraft game = new Minecraft(dir);
		Path file = Files.createDirectories(dir.resolve("config")).resolve("punchy.properties");
		Files.writeString(file, "kept=1\n");
		game.language.put("punchy.menu.notice.turn_on", "Switch on");
		// Enter is down as the screen opens, so the first press and its release only clear the
		// hold, and heard stays empty.
		game.keysDown.add(40);
		assertTrue(PackNoticeBoot.show(game, CARDS, this));
		assertEquals(List.of("A", "1", "2", "> [Switch on]", "[Not now]"), shown(game));
		game.screen.keyPressed(ENTER);
		game.screen.keyReleased(ENTER);
		assertEquals(List.of(), heard);
		game.screen.keyPressed(ENTER);
		assertEquals(List.of("B", "3", "> [Got it]"), shown(game));
		// Key 88 also maps to ENTER; answering b closes the screen and ends with true.
		game.screen.keyPressed(new KeyEvent(88, 335, 0));
		assertEquals(List.of("a", "b", "ended true"), heard);
		assertNull(game.screen);
		String settings = Files.readString(file);
		assertTrue(settings.contains("kept=1") && settings.contains("speed=2"), settings);
	}

	@Test
	void rules() throws Exception {
		// Tab, then Space on "Not now": answered, nothing applied. Escape ends with false.
		Minecraft game = new Minecraft(dir);
		PackNoticeBoot.show(game, CARDS, this);
		// Tab focuses Not now, Space answers a with nothing applied, and Escape leaves b, so heard
		// gets a, then ended false.
		for (int key : new int[] { 43, 44, 41 }) {
			game.screen.keyPressed(new KeyEvent(key, 0, 0));
		}
		assertFalse(Files.exists(dir.resolve("config")));
		assertFalse(PackNoticeBoot.show(game, List.of(), this));
		assertNull(game.screen);

		// A throwing sink still counts the answer, here given by a click on "Got it".
		failing = true;
		PackNoticeBoot.show(game, CARDS.subList(1, 2), this);
		// Button 1 is left, and (25, 165) lies in the main button's 20..109 by 160..179; b and
		// ended true are heard despite the throw.
		game.screen.mouseClicked(25, 165, 1);

		// Settings that cannot be written fail the menu's own code: the menu gives up.
		game = new Minecraft(Files.createFile(dir.resolve("file")));
		PackNoticeBoot.show(game, CARDS, this);
		// Applying a's change fails before answered is called, so no a is heard; the guard gives
		// up and closing reports ended false.
		game.screen.keyPressed(ENTER);
		assertNull(game.screen);
		assertEquals(List.of("a", "ended false", "b", "ended true", "ended false"), heard);
		assertTrue(FailureGuard.gaveUp());
		assertFalse(PackNoticeBoot.show(game, CARDS, this));
	}
}

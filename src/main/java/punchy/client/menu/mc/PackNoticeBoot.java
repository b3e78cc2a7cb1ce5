package punchy.client.menu.mc;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import punchy.client.api.KeyGuard;
import punchy.client.api.PackNotices;
import punchy.client.fixes.NoticeScreens;
import punchy.client.menu.api.Text;
import punchy.client.menu.core.ui.FailureGuard;
import punchy.client.menu.core.ui.NoticeShell;
import punchy.client.menu.punchy.ApiSettings;

/** Shows the notice cards of packs and turns on the settings they recommend when asked. */
public final class PackNoticeBoot {

	private static final Logger LOG = LoggerFactory.getLogger("Punchy");

	private static final Text GOT_IT = Text.key("punchy.menu.notice.got_it", "Got it");
	private static final Text NOT_NOW = Text.key("punchy.menu.notice.not_now", "Not now");
	private static final Text TURN_ON = Text.key("punchy.menu.notice.turn_on", "Turn on");

	/** The confirm keys: Space and both Enter keys. */
	private static final int[] CONFIRM = { 44, 40, 88 };

	private PackNoticeBoot() {
	}

	public interface Sink {

		/** Called when a card was answered. */
		void answered(PackNotices.Card card);

		/** Called once at the end; {@code true} when every card was answered. */
		void ended(boolean allAnswered);
	}

	/** Returns whether the notices were shown. */
	public static boolean show(Minecraft client, List<PackNotices.Card> cards, Sink sink) {
		// Returns false without opening a screen or calling the sink.
		if (FailureGuard.gaveUp() || cards == null || cards.isEmpty()) {
			return false;
		}

		Session session = new Session(cards.size(), sink);
		// Seeded before the screen opens, so a confirm key already held cannot answer the first
		// card.
		session.seed(client);

		List<NoticeShell.Notice> notices = new ArrayList<>();
		for (PackNotices.Card card : cards) {
			Text title = Text.literal(card.title);
			Text body = Text.literal(String.join("\n", card.lines));
			// Keeps the card's order. A repeated row keeps its first position and last value.
			Map<String, Object> values = new LinkedHashMap<>();
			for (PackNotices.Change change : card.changes) {
				values.put(change.row, change.value);
			}
			CardAction action = new CardAction(card, values, session);
			// Cards with no changes offer only "Got it"; others offer "Turn on" and "Not now".
			if (values.isEmpty()) {
				notices.add(new NoticeShell.Notice(title, body, GOT_IT, action, null));
			} else {
				notices.add(new NoticeShell.Notice(title, body, TURN_ON, action, NOT_NOW));
			}
		}
		NoticeScreens.show(client, new PackNoticeScreen(notices, session));
		return true;
	}

	/** Turns on the card's recommended settings and reports the card as answered. */
	private static final class CardAction extends PackNotices.Action {

		private final Map<String, Object> values;
		private final Session session;

		CardAction(PackNotices.Card card, Map<String, Object> values, Session session) {
			super(card);
			this.values = values;
			this.session = session;
		}

		@Override
		public void run() {
			if (!values.isEmpty()) {
				LOG.info("Punchy: the settings the pack {} recommends were turned on: {}", card.pack, values.keySet());
				ApiSettings.apply(values);
			}
		}

		@Override
		public void answered(boolean main) {
			// Counted whichever button answered.
			session.answered(card);
		}
	}

	/** Counts the answers and tracks the confirm keys held while the notices are open. */
	static final class Session {

		private final int total;
		private final Sink sink;

		private final KeyGuard keys = new KeyGuard();

		private int answered;
		private boolean ended;

		Session(int total, Sink sink) {
			this.total = total;
			this.sink = sink;
		}

		/** A confirm key may already be held when the notices open. */
		void seed(Minecraft client) {
			for (int key : CONFIRM) {
				if (NoticeScreens.keyDown(client, key)) {
					keys.hold(key);
				}
			}
		}

		/** Accepts the key unless it is a confirm key still held from before. */
		boolean accepts(int key) {
			// Other keys are always accepted. Confirm keys pass only if keys.press allows it.
			return !confirms(key) || keys.press(key);
		}

		void released(int key) {
			if (confirms(key)) {
				keys.release(key);
			}
		}

		private static boolean confirms(int key) {
			for (int k : CONFIRM) {
				if (k == key) {
					return true;
				}
			}
			return false;
		}

		void answered(PackNotices.Card card) {
			// Counted before the sink is called, so a failing sink still counts the answer.
			answered++;
			try {
				sink.answered(card);
			} catch (RuntimeException | LinkageError e) {
				LOG.warn("Punchy: the answer to the notice of the pack {} could not be remembered", card.pack, e);
			}
		}

		/** Reports the end to the sink, only once. */
		void ended() {
			if (ended) {
				return;
			}
			ended = true;
			try {
				// A card answered twice counts twice toward the total.
				sink.ended(answered >= total);
			} catch (RuntimeException | LinkageError e) {
				LOG.warn("Punchy: the end of the pack notices could not be handled", e);
			}
		}
	}
}

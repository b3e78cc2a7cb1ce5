/*
 * Plain carriers for the notices that packs supply. A Card holds a pack id, a title, body lines
 * and the Changes its main button offers, each a row and a value; its lists are kept as passed,
 * not copied. An Action is bound to one card: NoticeShell calls run only for the main button, then
 * answered for either button.
 */
package punchy.client.api;

import java.util.List;

/** The notice cards that packs bring, and what answering one does. */
public final class PackNotices {

	private PackNotices() {
	}

	public static final class Card {

		public final String pack;
		public final String title;
		public final List<String> lines;
		public final List<Change> changes;

		public Card(String pack, String title, List<String> lines, List<Change> changes) {
			this.pack = pack;
			this.title = title;
			this.lines = lines;
			this.changes = changes;
		}
	}

	public static final class Change {

		public final String row;
		public final Object value;

		public Change(String row, Object value) {
			this.row = row;
			this.value = value;
		}
	}

	/** What answering a card does. */
	public abstract static class Action {

		protected final Card card;

		protected Action(Card card) {
			this.card = card;
		}

		/** Does what the card's main button asks. */
		public abstract void run();

		/** Called once the card is answered; {@code main} when by its main button. */
		public abstract void answered(boolean main);
	}
}

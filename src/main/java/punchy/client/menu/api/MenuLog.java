/*
 * Sends the menu's warnings to one SLF4J logger named Punchy, with the throwable so its stack
 * trace is kept.
 */
package punchy.client.menu.api;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The menu's log. */
public final class MenuLog {

	private static final Logger LOG = LoggerFactory.getLogger("Punchy");

	private MenuLog() {
	}

	public static void warn(String message, Throwable error) {
		LOG.warn(message, error);
	}
}

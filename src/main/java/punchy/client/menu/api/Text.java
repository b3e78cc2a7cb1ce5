/*
 * A menu string that is either a language key with a fallback or a literal with a null key;
 * resolve gives the language's entry for the key, or the fallback when the map lacks it.
 */
package punchy.client.menu.api;

import java.util.Map;

/** A text of the menu: a language key with its fallback, or a literal (no key). */
public record Text(String key, String fallback) {

	public static Text key(String key, String fallback) {
		return new Text(key, fallback);
	}

	public static Text literal(String text) {
		return new Text(null, text);
	}

	/** The language's text for the key where it has one, else the fallback. */
	public String resolve(Map<String, String> language) {
		return key == null ? fallback : language.getOrDefault(key, fallback);
	}
}

// Stand-in for the game's resource id.
package net.minecraft.resources;

public record Identifier(String id) {

	/** Null unless the text is "namespace:path". */
	public static Identifier tryParse(String text) {
		// Text without a colon gives null here, unlike the game, which uses the minecraft
		// namespace.
		return text.indexOf(':') > 0 ? new Identifier(text) : null;
	}

	@Override
	public String toString() {
		return id;
	}
}

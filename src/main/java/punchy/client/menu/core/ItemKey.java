package punchy.client.menu.core;

/** The cache key of a stack: its item and the text of its components. */
public record ItemKey(String item, String components) {
}

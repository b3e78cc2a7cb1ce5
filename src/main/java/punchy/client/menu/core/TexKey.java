/*
 * Names a texture by its id, such as the atlas identifier's text.
 */
package punchy.client.menu.core;

public record TexKey(String id) {
}

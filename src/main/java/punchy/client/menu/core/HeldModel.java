/*
 * What a captured held item is drawn from: its quads and the pivot they turn around; the
 * constructor copies the quad list, so the caller's later changes don't reach it.
 */
package punchy.client.menu.core;

import java.util.List;

/** An item as the hand draws it: its quads and the pivot they turn around. */
public record HeldModel(List<Quad> quads, float[] pivot) {

	public HeldModel {
		quads = List.copyOf(quads);
	}

	/** A drawn quad: its texture and its size, four corners and uvs, the normal and colour. */
	public record Quad(TexKey texture, int width, int height, float[] corners, float[] uv, float[] normal, int color) {
	}
}

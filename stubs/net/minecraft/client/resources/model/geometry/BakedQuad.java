// Stand-in for the game's baked quad: corners (x, y, z), uvs and material.
package net.minecraft.client.resources.model.geometry;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public record BakedQuad(float[] position, float[] uv, MaterialInfo materialInfo) {

	/** The sprite it is drawn from, and the index of its tint (-1 for none). */
	public record MaterialInfo(TextureAtlasSprite sprite, int tintIndex) {

		public boolean isTinted() {
			return tintIndex != -1;
		}
	}
}

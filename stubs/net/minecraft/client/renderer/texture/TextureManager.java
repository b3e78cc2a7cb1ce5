// Stand-in for the game's texture manager.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.textures.GpuTexture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class TextureManager {

	private final Map<Identifier, Texture> textures = new HashMap<>();

	public void register(Identifier id, int width, int height) {
		textures.put(id, new Texture(new GpuTexture(width, height)));
	}

	public Texture getTexture(Identifier id) {
		Texture texture = textures.get(id);
		// An unknown id throws here, unlike the game, which creates and registers the texture.
		if (texture == null) {
			throw new IllegalArgumentException("No texture " + id);
		}
		return texture;
	}

	public record Texture(GpuTexture gpu) {

		public GpuTexture getTexture() {
			return gpu;
		}
	}
}

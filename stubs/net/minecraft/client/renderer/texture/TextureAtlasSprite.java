// Stand-in for the game's atlas sprite: its atlas and its area of it.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;

public record TextureAtlasSprite(Identifier atlasLocation, float u0, float v0, float u1, float v1) {
}

// Stand-in for the game's submit collector.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.geometry.BakedQuad;

/**
 * Receives item quads, models and model parts to draw, each under a pose.
 */
public interface SubmitNodeCollector {

	void submitItem(PoseStack pose, int[] tints, List<BakedQuad> quads);

	<S> void submitModel(Model<? super S> model, S state, PoseStack pose, RenderType type, TextureAtlasSprite sprite, int light, int overlay, int tint);

	void submitModelPart(ModelPart part, PoseStack pose, RenderType type, TextureAtlasSprite sprite, int light, int overlay, int tint);
}

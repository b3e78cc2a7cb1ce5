/*
 * A collector handed to an item's model while it draws; it passes each submitted item, model or
 * part to the owning HeldModelCapture. For models and parts it also passes a factory that wraps
 * the capture's vertex sink, so sprite-local uvs land in the sprite's area of the atlas. Items get
 * no such factory.
 */
package punchy.client.menu.mc;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.geometry.BakedQuad;

/** Hands what an item's render state submits to the capture. */
final class HeldCollector implements SubmitNodeCollector {

	private final HeldModelCapture capture;

	HeldCollector(HeldModelCapture capture) {
		this.capture = capture;
	}

	@Override
	public void submitItem(PoseStack pose, int[] tints, List<BakedQuad> quads) {
		capture.items(pose, tints, quads);
	}

	@Override
	public <S> void submitModel(Model<? super S> model, S state, PoseStack pose, RenderType type, TextureAtlasSprite sprite, int light, int overlay, int tint) {
		capture.model(model, state, pose, type, sprite, uv(sprite), light, overlay, tint);
	}

	@Override
	public void submitModelPart(ModelPart part, PoseStack pose, RenderType type, TextureAtlasSprite sprite, int light, int overlay, int tint) {
		capture.part(part, pose, type, sprite, uv(sprite), light, overlay, tint);
	}

	/** Maps the sprite's own uvs into its area of the atlas. */
	private static UnaryOperator<VertexConsumer> uv(TextureAtlasSprite sprite) {
		// A null sprite gives a null factory, so nothing is remapped.
		return sprite == null ? null : out -> new SpriteUv(out, sprite);
	}

	/**
	 * Each call returns the wrapper, not what out returns, so a chained setUv still goes through
	 * the mapping.
	 */
	private record SpriteUv(VertexConsumer out, TextureAtlasSprite sprite) implements VertexConsumer {

		@Override
		public VertexConsumer addVertex(float x, float y, float z) {
			out.addVertex(x, y, z);
			return this;
		}

		@Override
		public VertexConsumer setColor(int argb) {
			out.setColor(argb);
			return this;
		}

		@Override
		public VertexConsumer setUv(float u, float v) {
			// Maps 0..1 linearly onto the sprite's bounds: with u 0.5..1 and v 0.25..0.5, uv (0,
			// 1) becomes (0.5, 0.5).
			out.setUv(sprite.u0() + (sprite.u1() - sprite.u0()) * u, sprite.v0() + (sprite.v1() - sprite.v0()) * v);
			return this;
		}

		@Override
		public VertexConsumer setNormal(float x, float y, float z) {
			out.setNormal(x, y, z);
			return this;
		}
	}
}

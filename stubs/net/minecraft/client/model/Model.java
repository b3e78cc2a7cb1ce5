// Stand-in for the game's model: a root part, not animated.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;

public class Model<S> {

	private final ModelPart root;

	public Model(ModelPart root) {
		this.root = root;
	}

	public void setupAnim(S state) {
	}

	public void renderToBuffer(PoseStack pose, VertexConsumer out, int light, int overlay, int color) {
		root.render(pose, out, light, overlay, color);
	}
}

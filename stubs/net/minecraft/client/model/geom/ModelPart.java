// Stand-in for the game's model part: its faces.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.QuadInstance;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.resources.model.geometry.BakedQuad;

public class ModelPart {

	private final List<BakedQuad> faces;

	public ModelPart(List<BakedQuad> faces) {
		this.faces = faces;
	}

	/**
	 * Light and overlay are ignored and no part transform is applied here, unlike the game's part.
	 */
	public void render(PoseStack pose, VertexConsumer out, int light, int overlay, int color) {
		QuadInstance instance = new QuadInstance();
		instance.setColor(color);
		for (BakedQuad face : faces) {
			out.putBakedQuad(pose.last(), face, instance);
		}
	}
}

// Stand-in for the game's vertex sink.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.resources.model.geometry.BakedQuad;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface VertexConsumer {

	VertexConsumer addVertex(float x, float y, float z);

	VertexConsumer setColor(int argb);

	VertexConsumer setUv(float u, float v);

	VertexConsumer setNormal(float x, float y, float z);

	/**
	 * Ignores the four channels here; the game's vertex sinks keep colour given this way.
	 */
	default VertexConsumer setColor(int r, int g, int b, int a) {
		return this;
	}

	default VertexConsumer setUv1(int u, int v) {
		return this;
	}

	default VertexConsumer setUv2(int u, int v) {
		return this;
	}

	default VertexConsumer setUv3(float u, float v) {
		return this;
	}

	default VertexConsumer setLineWidth(float width) {
		return this;
	}

	/** Emits the quad's vertices through the pose, with its face normal and the instance's colour. */
	default void putBakedQuad(PoseStack.Pose pose, BakedQuad quad, QuadInstance instance) {
		float[] p = quad.position();
		float[] uv = quad.uv();
		Matrix4f m = pose.pose();
		Vector3f n = m.transformDirection(new Vector3f(p[3] - p[0], p[4] - p[1], p[5] - p[2])
				.cross(p[6] - p[0], p[7] - p[1], p[8] - p[2])).normalize();
		for (int i = 0; i < 4; i++) {
			Vector3f v = m.transformPosition(p[i * 3], p[i * 3 + 1], p[i * 3 + 2], new Vector3f());
			addVertex(v.x, v.y, v.z).setColor(instance.color).setUv(uv[i * 2], uv[i * 2 + 1]).setNormal(n.x, n.y, n.z);
		}
	}
}

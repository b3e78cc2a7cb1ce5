// Stand-in for the game's item render state.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;

public class ItemStackRenderState {

	public ItemModel model;

	public boolean isEmpty() {
		return model == null;
	}

	public void clear() {
		model = null;
	}

	/**
	 * Light, overlay and outline are ignored here, unlike the game, which uses them for its
	 * layers.
	 */
	public void submit(PoseStack pose, SubmitNodeCollector collector, int light, int overlay, int outline) {
		if (model != null) {
			model.submit(pose, collector);
		}
	}
}

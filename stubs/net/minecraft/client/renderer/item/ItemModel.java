// Stand-in for the game's item model: submits its layers.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;

public interface ItemModel {

	void submit(PoseStack pose, SubmitNodeCollector collector);
}

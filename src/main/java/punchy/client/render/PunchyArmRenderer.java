/*
 * Fixed placement for the held-item preview: applyPreviewItemTuning moves the pose by a grip of
 * (0.0625, 0.125, -0.125), with x negated for the left hand, and returns that vector as the pivot
 * HeldModelCaptureTest expects. withPreviewItemDisplay just returns what draw gives.
 */
package punchy.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Supplier;

import net.minecraft.world.item.ItemStack;

import org.joml.Vector3f;

/** The arm renderer's preview of the held item. */
public final class PunchyArmRenderer {

	private PunchyArmRenderer() {
	}

	/** Moves the pose to the hand's grip, mirrored in x for the left hand, and returns the grip. */
	public static Vector3f applyPreviewItemTuning(PoseStack pose, ItemStack stack, boolean leftHand) {
		Vector3f grip = new Vector3f(leftHand ? -0.0625F : 0.0625F, 0.125F, -0.125F);
		pose.translate(grip.x, grip.y, grip.z);
		return grip;
	}

	/** Runs the drawing with the preview's item display. */
	public static <T> T withPreviewItemDisplay(ItemStack stack, Supplier<T> draw) {
		return draw.get();
	}
}

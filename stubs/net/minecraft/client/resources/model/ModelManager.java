// Stand-in for the game's model manager, also its item model resolver.
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.item.ItemModel;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ModelManager {

	private final Map<Identifier, ItemModel> items = new HashMap<>();

	public void register(Identifier id, ItemModel model) {
		items.put(id, model);
	}

	public ItemModel getItemModel(Identifier id) {
		return items.get(id);
	}

	public void updateForTopItem(ItemStackRenderState state, ItemStack stack, ItemDisplayContext context, Object level, Object owner, int seed) {
		// Context, level, owner and seed are ignored here, and the state is not cleared first nor
		// an empty stack skipped, as the game does.
		state.model = items.get(stack.get(DataComponents.ITEM_MODEL));
	}
}

// Stand-in for the game's item stack.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;

public record ItemStack(String getItem, int count, Identifier itemModel) {

	public boolean isEmpty() {
		// Only the count is checked here; the game's stack is also empty when its item is air.
		return count <= 0;
	}

	public Identifier get(Object component) {
		return component == DataComponents.ITEM_MODEL ? itemModel : null;
	}
}

// Stand-in for the game's data components.
package net.minecraft.core.component;

public interface DataComponents {

	/** An Identifier. */
	Object ITEM_MODEL = "item_model";
}

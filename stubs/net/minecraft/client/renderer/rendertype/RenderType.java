// Stand-in for the game's render type: its text names the texture it samples.
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;

public record RenderType(String name, Identifier texture) {

	@Override
	public String toString() {
		return "RenderType[" + name + ", Sampler0=" + texture + "]";
	}
}

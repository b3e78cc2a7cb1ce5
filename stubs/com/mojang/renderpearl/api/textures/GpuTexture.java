// Stand-in for the game's GPU texture: only its size.
package com.mojang.renderpearl.api.textures;

public record GpuTexture(int width, int height) {

	public int getWidth(int mip) {
		return width >> mip;
	}

	public int getHeight(int mip) {
		return height >> mip;
	}
}

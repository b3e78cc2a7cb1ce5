// Stand-in for the game's quad instance.
package com.mojang.blaze3d.vertex;

public class QuadInstance {

	int color = -1;

	public void setColor(int color) {
		this.color = color;
	}
}

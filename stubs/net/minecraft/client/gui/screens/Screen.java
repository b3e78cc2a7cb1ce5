// Stand-in for the game's screen: the events the host sends it.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.input.KeyEvent;

public abstract class Screen {

	protected Minecraft minecraft;

	public void init(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	public abstract void keyPressed(KeyEvent event);

	public abstract void keyReleased(KeyEvent event);

	/** Buttons: 1 left, 2 middle, 3 right. */
	public abstract void mouseClicked(double x, double y, int button);

	public abstract void render(GuiGraphics graphics, int mouseX, int mouseY, float delta);

	public abstract void removed();
}

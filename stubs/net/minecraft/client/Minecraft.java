// Stand-in for the game's client, with no window and no GPU.
package net.minecraft.client;

import com.mojang.blaze3d.platform.TextInputManager;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.model.ModelManager;

public class Minecraft {

	private static Minecraft instance;

	public final Path gameDirectory;
	public final Map<String, String> language = new HashMap<>();
	public final Set<Integer> keysDown = new HashSet<>();
	public int guiScale = 2;
	public Screen screen;

	private final TextInputManager textInput = new TextInputManager();
	private final ModelManager models = new ModelManager();
	private final TextureManager textures = new TextureManager();

	public Minecraft(Path gameDirectory) {
		this.gameDirectory = gameDirectory;
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public void setScreen(Screen next) {
		Screen old = screen;
		screen = next;
		if (old != null) {
			old.removed();
		}
		if (next != null) {
			next.init(this);
		}
	}

	public TextInputManager textInputManager() {
		return textInput;
	}

	public ModelManager getModelManager() {
		return models;
	}

	/**
	 * Returns the model manager itself; in the game the item model resolver is a separate object.
	 */
	public ModelManager getItemModelResolver() {
		return models;
	}

	public TextureManager getTextureManager() {
		return textures;
	}
}

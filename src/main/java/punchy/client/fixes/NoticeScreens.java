/*
 * Static helpers over the client: show replaces its current screen, and keyDown tells whether the
 * client lists the key as held at that moment.
 */
package punchy.client.fixes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

/** Opens notice screens, and tells which keys are held as they open. */
public final class NoticeScreens {

	private NoticeScreens() {
	}

	public static void show(Minecraft client, Screen screen) {
		client.setScreen(screen);
	}

	public static boolean keyDown(Minecraft client, int key) {
		return client.keysDown.contains(key);
	}
}

/*
 * Walks the pack notices, the held-item capture and the text-input follow through one Minecraft
 * client, printing what each gives instead of checking it. main runs three stages in turn. First,
 * two cards are answered with Enter. Next, the stick model is captured for each hand. Last, a
 * focused text field places the text input. The client's constructor also makes it the instance
 * that ApiSettings writes under.
 */
package punchy.client.menu.mc;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

import punchy.client.api.PackNotices;
import punchy.client.menu.core.HeldModel;
import punchy.client.menu.core.ItemKey;
import punchy.client.menu.core.Rect;
import punchy.client.menu.core.ui.TextField;
import punchy.client.menu.core.ui.Ui;

/** Plays the host: pack notices, a held item's capture and text input, printing what happens. */
public final class Example implements PackNoticeBoot.Sink {

	@Override
	public void answered(PackNotices.Card card) {
		System.out.println("answered: " + card.title);
	}

	@Override
	public void ended(boolean allAnswered) {
		System.out.println("ended, all answered: " + allAnswered);
	}

	public static void main(String[] args) throws Exception {
		Minecraft game = new Minecraft(Files.createDirectories(Path.of("target/example-game")));
		// Key 40 is down as the notices open, so the first Enter press is held back until its
		// release is seen.
		game.keysDown.add(40);
		PackNoticeBoot.show(game, List.of(new PackNotices.Card("duel", "Duel pack", List.of("Made for quick swings."),
				List.of(new PackNotices.Change("swing.speed", 1.5), new PackNotices.Change("hud.combo", true))),
				new PackNotices.Card("look", "Look pack", List.of("Nothing to change."), List.of())), new Example());
		KeyEvent enter = new KeyEvent(40, 257, 0);
		draw(game);
		game.screen.keyPressed(enter);
		game.keysDown.remove(40);
		game.screen.keyReleased(enter);
		// This press counts: it answers Duel pack by its main button and writes its changes, so
		// swing.speed=1.5 and hud.combo=true appear in the printed file.
		game.screen.keyPressed(enter);
		draw(game);
		// Answering Look pack, the last card, closes the screen, so draw must not run after this.
		game.screen.keyPressed(enter);
		System.out.println(Files.readString(game.gameDirectory.resolve("config/punchy.properties")));

		Identifier atlas = Identifier.tryParse("minecraft:atlas/items.png");
		Identifier model = Identifier.tryParse("duel:stick");
		game.getTextureManager().register(atlas, 256, 128);
		BakedQuad side = new BakedQuad(new float[] { 0, 0, 0, 1, 0, 0, 1, 1, 0, 0, 1, 0 }, new float[8],
				new BakedQuad.MaterialInfo(new TextureAtlasSprite(atlas, 0, 0, 0.25F, 0.5F), -1));
		game.getModelManager().register(model, (pose, out) -> out.submitItem(pose, null, List.of(side, side)));
		HeldModelCapture capture = new HeldModelCapture(game);
		for (boolean leftHand : new boolean[] { false, true }) {
			// Corners come out moved by the grip PunchyArmRenderer applies: +0.0625 in x for the
			// right hand, -0.0625 for the left.
			HeldModel held = capture.get(new ItemKey("duel:stick", ""), new ItemStack("duel:stick", 1, model), leftHand);
			System.out.println(held.quads().size() + " quads, the first at " + Arrays.toString(held.quads().get(0).corners()) + " on " + held.quads().get(0).texture());
		}

		Ui ui = new Ui();
		ui.focus(new TextField(new Rect(10, 20, 100, 12)));
		// At scale 2 the area is twice the field's edges: 20, 40, 220, 64.
		TextInputs.follow(game, "chat", ui, 2);
		System.out.println("text input for " + game.textInputManager().screen + " over " + Arrays.toString(game.textInputManager().area));
	}

	private static void draw(Minecraft game) {
		GuiGraphics graphics = new GuiGraphics();
		game.screen.render(graphics, 0, 0, 0);
		System.out.println("screen shows: " + graphics.strings);
	}
}

/*
 * Checks HeldModelCapture with models given as lambdas that submit quads to the collector,
 * comparing the captured HeldModel with numbers traced by hand. One test follows the item path:
 * tints, pivot, corners and caching. The other covers model parts, their atlas uv mapping and a
 * model that throws.
 */
package punchy.client.menu.mc;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.item.ItemModel;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import punchy.client.menu.core.HeldModel;
import punchy.client.menu.core.ItemKey;
import punchy.client.menu.core.TexKey;

class HeldModelCaptureTest {

	private static final Identifier ATLAS = Identifier.tryParse("minecraft:atlas.png");
	private static final Identifier MODEL = Identifier.tryParse("test:stick");
	private static final ItemKey KEY = new ItemKey("test:stick", "");

	/**
	 * JUnit makes a new instance per test, so each test gets its own client and capture.
	 */
	private final Minecraft game = new Minecraft(Path.of("target"));
	private final HeldModelCapture capture = new HeldModelCapture(game);

	private static BakedQuad quad(int tintIndex) {
		// A unit square in z = 0 with uvs (0,1), (1,1), (1,0), (0,0); its sprite spans the whole
		// atlas.
		return new BakedQuad(new float[] { 0, 0, 0, 1, 0, 0, 1, 1, 0, 0, 1, 0 }, new float[] { 0, 1, 1, 1, 1, 0, 0, 0 },
				new BakedQuad.MaterialInfo(new TextureAtlasSprite(ATLAS, 0, 0, 1, 1), tintIndex));
	}

	private HeldModel draw(ItemModel model, boolean leftHand) {
		game.getTextureManager().register(ATLAS, 64, 32);
		game.getModelManager().register(MODEL, model);
		return capture.get(KEY, new ItemStack("test:stick", 1, MODEL), leftHand);
	}

	@Test
	void capturesTheQuadsDrawnInTheHand() {
		// The untinted quad keeps colour -1, and the one with tint index 0 takes tints[0].
		HeldModel held = draw((pose, out) -> out.submitItem(pose, new int[] { 0xFF00FF00 }, List.of(quad(-1), quad(0))), true);
		HeldModel.Quad first = held.quads().get(0);
		assertEquals(List.of(2, new TexKey("minecraft:atlas.png"), 64, 32, -1, 0xFF00FF00),
				List.of(held.quads().size(), first.texture(), first.width(), first.height(), first.color(), held.quads().get(1).color()));
		assertArrayEquals(new float[] { -0.0625F, 0.125F, -0.125F }, held.pivot());
		// Each corner is the quad's corner plus the left-hand grip: (1, 0, 0) becomes (0.9375,
		// 0.125, -0.125).
		assertArrayEquals(new float[] { -0.0625F, 0.125F, -0.125F, 0.9375F, 0.125F, -0.125F, 0.9375F, 1.125F, -0.125F, -0.0625F, 1.125F, -0.125F }, first.corners());
		assertArrayEquals(new float[] { 0, 0, 4 }, first.normal());
		// The same key with the same model gives back the cached object.
		assertSame(held, capture.get(KEY, new ItemStack("test:stick", 1, MODEL), true));
	}

	@Test
	void rules() {
		// Each new model object is captured again. A part's sprite gives the atlas, and maps its uvs into it.
		// A failing host gives null.
		TextureAtlasSprite sprite = new TextureAtlasSprite(ATLAS, 0.5F, 0.25F, 1, 0.5F);
		RenderType type = new RenderType("solid", Identifier.tryParse("minecraft:other.png"));
		HeldModel.Quad part = draw((pose, out) -> out.submitModelPart(new ModelPart(List.of(quad(-1))), pose, type, sprite, 0, 0, -1), false).quads().get(0);
		assertEquals(new TexKey("minecraft:atlas.png"), part.texture());
		// The sprite spans u 0.5..1 and v 0.25..0.5, so uv (1, 0) becomes (1, 0.25).
		assertArrayEquals(new float[] { 0.5F, 0.5F, 1, 0.5F, 1, 0.25F, 0.5F, 0.25F }, part.uv());
		assertNull(draw((pose, out) -> {
			throw new IllegalStateException("host failed");
		}, false));
	}
}

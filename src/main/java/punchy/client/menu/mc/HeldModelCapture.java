/*
 * Captures an item's geometry, as posed in a third-person hand, into a list of textured quads,
 * with a separate cache for each hand keyed by ItemKey. get reuses a cached result only while the
 * resolved item model is the same object and the capture is younger than EXPIRY_NANOS; otherwise
 * capture renders the stack again. capture submits the render state through a HeldCollector built
 * on this instance. items, model and part each fill the shared Vertices buffer and pass its
 * contents to addAll, which turns every four vertices into one quad. The scratch fields are reset
 * before and after every capture.
 */
package punchy.client.menu.mc;

import com.mojang.blaze3d.textures.GpuTexture;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.QuadInstance;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector3f;

import punchy.client.menu.api.MenuLog;
import punchy.client.menu.core.HeldModel;
import punchy.client.menu.core.ItemKey;
import punchy.client.menu.core.TexKey;
import punchy.client.render.PunchyArmRenderer;

/** Records how an item is actually drawn in the hand — cached per stack. */
final class HeldModelCapture {

	/**
	 * Two seconds: a cached capture older than this is redone even when the item model has not
	 * changed.
	 */
	private static final long EXPIRY_NANOS = 2_000_000_000L;
	/**
	 * There is no per-entry eviction: when a new key arrives and the map is already this full, the
	 * whole map is cleared.
	 */
	private static final int CACHE_SIZE = 64;
	/**
	 * Opaque white in ARGB, used as the default vertex colour and as the colour of untinted quads.
	 */
	private static final int WHITE = 0xFFFFFFFF;
	private static final String SAMPLER = "Sampler0=";
	/**
	 * Matches a namespace:path identifier; sampled() takes the first match after SAMPLER.
	 */
	private static final Pattern IDENTIFIER = Pattern.compile("[a-z0-9_.-]+:[a-z0-9_./-]+");

	private final Minecraft minecraft;
	/**
	 * Each hand has its own map because capture uses a different display context and preview
	 * tuning for each hand.
	 */
	private final Map<ItemKey, Entry> right = new HashMap<>();
	private final Map<ItemKey, Entry> left = new HashMap<>();

	/**
	 * Scratch objects shared by every capture; reset() clears them, so their contents belong only
	 * to the capture in progress.
	 */
	private final ItemStackRenderState state = new ItemStackRenderState();
	private final Vertices vertices = new Vertices();
	private final QuadInstance instance = new QuadInstance();
	private final List<HeldModel.Quad> quads = new ArrayList<>();
	/**
	 * Per-capture memo of atlas sizes, holding null for ids whose texture could not be read.
	 */
	private final Map<Identifier, Texture> textures = new HashMap<>();
	/**
	 * Ensures the capture failure is logged once per instance, not on every failing call.
	 */
	private boolean warned;

	HeldModelCapture(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	/**
	 * The model is compared by identity. For example, a capture made at t0 and asked for again at
	 * t0+1.5 s with the same model is reused; at t0+2.1 s it is redone in place. A null result is
	 * cached the same way.
	 */
	HeldModel get(ItemKey key, ItemStack stack, boolean leftHand) {
		if (stack.isEmpty()) {
			return null;
		}

		Map<ItemKey, Entry> cache = leftHand ? left : right;
		Object model = itemModel(stack);

		long now = System.nanoTime();
		Entry entry = cache.get(key);
		if (entry != null && entry.model == model && now - entry.time < EXPIRY_NANOS) {
			return entry.result;
		}
		if (entry == null) {
			// Clearing happens only when a new key is added: the 65th distinct key drops the 64
			// earlier ones and starts the map again with one entry.
			if (cache.size() >= CACHE_SIZE) {
				cache.clear();
			}
			entry = new Entry();
			cache.put(key, entry);
		}
		entry.model = model;
		entry.time = now;
		entry.result = capture(stack, leftHand);
		return entry.result;
	}

	/**
	 * Returns null when the stack has no ITEM_MODEL component, so all such stacks compare equal on
	 * the model check in get.
	 */
	private Object itemModel(ItemStack stack) {
		Identifier id = stack.get(DataComponents.ITEM_MODEL);
		return id == null ? null : minecraft.getModelManager().getItemModel(id);
	}

	private HeldModel capture(ItemStack stack, boolean leftHand) {
		PoseStack pose = new PoseStack();
		ItemDisplayContext context = leftHand
				? ItemDisplayContext.THIRD_PERSON_LEFT_HAND
				: ItemDisplayContext.THIRD_PERSON_RIGHT_HAND;
		try {
			// The pivot is computed from the tuned pose and stored with the quads as three floats.
			Vector3f pivot = PunchyArmRenderer.applyPreviewItemTuning(pose, stack, leftHand);
			return PunchyArmRenderer.withPreviewItemDisplay(stack, () -> {
				minecraft.getItemModelResolver().updateForTopItem(state, stack, context, null, null, 0);
				if (state.isEmpty()) {
					return null;
				}
				// Clears anything left from an earlier submission before the collector starts
				// adding quads.
				reset();
				state.submit(pose, new HeldCollector(this), 0xF000F0, OverlayTexture.NO_OVERLAY, 0);
				// The finally block clears this same quads list after the return, so the result
				// relies on HeldModel not keeping that list itself.
				return quads.isEmpty() ? null : new HeldModel(quads, new float[] {pivot.x, pivot.y, pivot.z});
			});
		} catch (RuntimeException | LinkageError e) {
			if (!warned) {
				warned = true;
				MenuLog.warn("Punchy menu: could not capture the held model of " + stack.getItem(), e);
			}
			return null;
		} finally {
			// Runs on success and on failure, so the next capture starts from an empty state and
			// empty buffers.
			state.clear();
			reset();
		}
	}

	private void reset() {
		quads.clear();
		textures.clear();
		vertices.clear();
	}

	/**
	 * Clearing vertices for each baked quad means addAll sees only that quad's four vertices,
	 * coloured by its own tint.
	 */
	void items(PoseStack poseStack, int[] tints, List<BakedQuad> baked) {
		PoseStack.Pose pose = poseStack.last();
		for (BakedQuad quad : baked) {
			BakedQuad.MaterialInfo info = quad.materialInfo();
			instance.setColor(tint(tints, info));
			vertices.clear();
			vertices.putBakedQuad(pose, quad, instance);
			addAll(texture(info.sprite().atlasLocation()));
		}
	}

	<S> void model(Model<? super S> model, S modelState, PoseStack poseStack, RenderType type, TextureAtlasSprite sprite, UnaryOperator<VertexConsumer> uv, int light, int overlay, int tint) {
		// The sprite's atlas takes priority over the texture named in the render type. When
		// neither gives a readable texture, nothing is rendered.
		Texture texture = texture(type, sprite);
		if (texture == null) {
			return;
		}
		vertices.clear();
		model.setupAnim(modelState);
		// When the uv operator is given, it wraps the buffer, so vertex data reaches it only
		// through the returned consumer.
		model.renderToBuffer(poseStack, uv == null ? vertices : uv.apply(vertices), light, overlay, tint);
		addAll(texture);
	}

	/**
	 * Same steps as model, but renders a single part without calling setupAnim first.
	 */
	void part(ModelPart part, PoseStack poseStack, RenderType type, TextureAtlasSprite sprite, UnaryOperator<VertexConsumer> uv, int light, int overlay, int tint) {
		Texture texture = texture(type, sprite);
		if (texture == null) {
			return;
		}
		vertices.clear();
		part.render(poseStack, uv == null ? vertices : uv.apply(vertices), light, overlay, tint);
		addAll(texture);
	}

	/**
	 * With tints of length 2, a tinted quad with index 1 gets tints[1]. An untinted quad, or an
	 * index of -1 or 2, gets WHITE.
	 */
	private static int tint(int[] tints, BakedQuad.MaterialInfo info) {
		int index = info.tintIndex();
		return info.isTinted() && tints != null && index >= 0 && index < tints.length
				? tints[index]
				: WHITE;
	}

	/**
	 * Reads the render type's text form. Given "...Sampler0=ns:a/b..." it returns ns:a/b. It
	 * returns null when the marker is absent, when no identifier follows it, or when tryParse
	 * rejects the match.
	 */
	static Identifier sampled(RenderType type) {
		String text = type.toString();
		int at = text.indexOf(SAMPLER);
		if (at < 0) {
			return null;
		}
		Matcher m = IDENTIFIER.matcher(text);
		return m.find(at + SAMPLER.length()) ? Identifier.tryParse(m.group()) : null;
	}

	private Texture texture(RenderType type, TextureAtlasSprite sprite) {
		Identifier id = sprite != null ? sprite.atlasLocation() : sampled(type);
		return id == null ? null : texture(id);
	}

	private Texture texture(Identifier id) {
		// containsKey is used instead of a null check so that cached null results are not looked
		// up again.
		if (textures.containsKey(id)) {
			return textures.get(id);
		}

		Texture texture = null;
		try {
			GpuTexture gpu = minecraft.getTextureManager().getTexture(id).getTexture();
			// Size is read from mip level 0; a zero width or height, or any runtime exception,
			// stores null.
			int width = gpu.getWidth(0);
			int height = gpu.getHeight(0);
			if (width > 0 && height > 0) {
				texture = new Texture(new TexKey(id.toString()), width, height);
			}
		} catch (RuntimeException ignored) {
		}
		textures.put(id, texture);
		return texture;
	}

	private void addAll(Texture texture) {
		if (texture == null) {
			return;
		}
		// Consecutive groups of four vertices form quads, and leftover vertices are dropped. With
		// count 10, quads start at 0 and 4, and vertices 8 and 9 are ignored.
		for (int first = 0; first + 4 <= vertices.count; first += 4) {
			float[] corners = Arrays.copyOfRange(vertices.position, first * 3, first * 3 + 12);
			float[] uv = Arrays.copyOfRange(vertices.uv, first * 2, first * 2 + 8);

			// The normal is the unnormalised sum of the four vertex normals.
			float nx = 0;
			float ny = 0;
			float nz = 0;
			for (int k = first; k < first + 4; k++) {
				nx += vertices.normal[k * 3];
				ny += vertices.normal[k * 3 + 1];
				nz += vertices.normal[k * 3 + 2];
			}
			// A sum near zero, for example when setNormal was never called, drops the quad.
			if (nx * nx + ny * ny + nz * nz < 1.0e-12F) {
				continue;
			}

			// Only the first vertex's colour is kept for the whole quad.
			quads.add(new HeldModel.Quad(texture.key(), texture.width(), texture.height(), corners, uv, new float[] { nx, ny, nz }, vertices.color[first]));
		}
	}

	private record Texture(TexKey key, int width, int height) {
	}

	/**
	 * model holds the resolved model for the identity check, and time holds the System.nanoTime of
	 * the last capture.
	 */
	private static final class Entry {
		Object model;
		long time;
		HeldModel result;
	}

	/**
	 * Records position, uv, normal and colour for each vertex in parallel arrays. Every set call
	 * writes to the most recently added vertex and is ignored before the first one. The initial
	 * capacity is 64 vertices.
	 */
	private static final class Vertices implements VertexConsumer {

		float[] position = new float[192];
		float[] uv = new float[128];
		float[] normal = new float[192];
		int[] color = new int[64];
		int count;

		void clear() {
			count = 0;
		}

		@Override
		public VertexConsumer addVertex(float x, float y, float z) {
			if (count == color.length) {
				// Capacity doubles when full: at 64 vertices the arrays grow to 128 vertices, so
				// position holds 384 floats.
				int grown = count * 2;
				position = Arrays.copyOf(position, grown * 3);
				uv = Arrays.copyOf(uv, grown * 2);
				normal = Arrays.copyOf(normal, grown * 3);
				color = Arrays.copyOf(color, grown);
			}
			int i = count++;
			position[i * 3] = x;
			position[i * 3 + 1] = y;
			position[i * 3 + 2] = z;
			// Defaults are written explicitly because the arrays are reused after clear() and
			// still hold earlier data.
			uv[i * 2] = 0;
			uv[i * 2 + 1] = 0;
			normal[i * 3] = 0;
			normal[i * 3 + 1] = 0;
			normal[i * 3 + 2] = 0;
			color[i] = WHITE;
			return this;
		}

		@Override
		public VertexConsumer setColor(int r, int g, int b, int a) {
			// Packs the components into ARGB: r=255, g=0, b=0, a=128 gives 0x80FF0000.
			return setColor((a & 0xFF) << 24 | (r & 0xFF) << 16 | (g & 0xFF) << 8 | b & 0xFF);
		}

		@Override
		public VertexConsumer setColor(int argb) {
			if (count > 0) {
				color[count - 1] = argb;
			}
			return this;
		}

		@Override
		public VertexConsumer setUv(float u, float v) {
			if (count > 0) {
				uv[(count - 1) * 2] = u;
				uv[(count - 1) * 2 + 1] = v;
			}
			return this;
		}

		@Override
		public VertexConsumer setUv1(int u, int v) {
			return this;
		}

		@Override
		public VertexConsumer setUv2(int u, int v) {
			return this;
		}

		@Override
		public VertexConsumer setUv3(float u, float v) {
			return this;
		}

		@Override
		public VertexConsumer setNormal(float x, float y, float z) {
			if (count > 0) {
				normal[(count - 1) * 3] = x;
				normal[(count - 1) * 3 + 1] = y;
				normal[(count - 1) * 3 + 2] = z;
			}
			return this;
		}

		@Override
		public VertexConsumer setLineWidth(float width) {
			return this;
		}
	}
}

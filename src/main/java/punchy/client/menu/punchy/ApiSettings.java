/*
 * Merges values into config/punchy.properties under the current client's game directory. Existing
 * rows are loaded, each value is written through String.valueOf (1.5 gives 1.5, true gives true),
 * and the whole file is rewritten. Any IOException becomes an UncheckedIOException, which
 * FailureGuard catches; a game directory that is a plain file fails this way.
 */
package punchy.client.menu.punchy;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Properties;

import net.minecraft.client.Minecraft;

/** Punchy's settings as the menu changes them: config/punchy.properties under the game directory. */
public final class ApiSettings {

	private ApiSettings() {
	}

	/** Writes each row and value; other rows stay, and a missing file is created. */
	public static void apply(Map<String, Object> values) {
		Path file = Minecraft.getInstance().gameDirectory.resolve("config/punchy.properties");
		Properties settings = new Properties();
		try {
			if (Files.exists(file)) {
				try (Reader in = Files.newBufferedReader(file)) {
					settings.load(in);
				}
			}
			values.forEach((row, value) -> settings.setProperty(row, String.valueOf(value)));
			Files.createDirectories(file.getParent());
			try (Writer out = Files.newBufferedWriter(file)) {
				settings.store(out, "Punchy");
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}

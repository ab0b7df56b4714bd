// Stand-in for Minecraft (not the real game): only what Liberty Sea Tail calls.
package net.minecraft.server.packs.resources;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

// Resources come from the class path, as from the mod's jar.
public final class ResourceManager {
    public static InputStream open(String path) {
        InputStream stream = ResourceManager.class.getClassLoader().getResourceAsStream(path);
        if (stream == null) throw new IllegalStateException("Missing resource " + path);
        return stream;
    }

    public static void require(String path) {
        try (InputStream stream = open(path)) {
            stream.available();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static JsonObject readJson(String path) {
        try (InputStream stream = open(path)) {
            return new JsonParser().parse(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

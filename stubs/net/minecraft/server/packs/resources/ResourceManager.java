// Stand-in for Minecraft.
package net.minecraft.server.packs.resources;

import com.google.gson.*;

import java.io.*;
import java.nio.charset.StandardCharsets;

public final class ResourceManager {
    /**
     * Reads the classpath, unlike the game's manager, which reads resource packs.
     */
    public static void require(String path) {
        if (ResourceManager.class.getClassLoader().getResource(path) == null) throw new IllegalStateException("Missing resource " + path);
    }

    public static JsonObject readJson(String path) {
        require(path);
        try (InputStream stream = ResourceManager.class.getClassLoader().getResourceAsStream(path)) {
            return new JsonParser().parse(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

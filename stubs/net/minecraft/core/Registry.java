// Stand-in for Minecraft (not the real game): only what Liberty Sea Tail calls.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Registry<T> {
    private final Map<Identifier, T> values = new LinkedHashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        if (registry.values.putIfAbsent(key.location(), value) != null) {
            throw new IllegalStateException("Duplicate registration " + key.location());
        }
        return value;
    }

    public T getValue(Identifier id) {
        return values.get(id);
    }

    public Identifier getKey(T value) {
        return values.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}

// Stand-in for Minecraft.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

import java.util.*;

public final class ValueOutput {
    final Map<String, Object> values = new HashMap<>();

    public <T> void store(String key, Codec<T> codec, T value) { values.put(key, codec.encode(value)); }
    public boolean has(String key) { return values.containsKey(key); }
    public ValueInput asInput() { return new ValueInput(new HashMap<>(values)); }
}

// Stand-in for Minecraft.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

import java.util.*;

public final class ValueInput {
    private final Map<String, Object> values;

    ValueInput(Map<String, Object> values) { this.values = values; }
    public <T> Optional<T> read(String key, Codec<T> codec) { return Optional.ofNullable(values.get(key)).map(codec::decode); }
}

// Stand-in for Minecraft (not the real game): only what Liberty Sea Tail calls.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

import java.util.Map;
import java.util.Optional;

public final class ValueInput {
    private final Map<String, Object> values;

    ValueInput(Map<String, Object> values) {
        this.values = values;
    }

    public <T> Optional<T> read(String key, Codec<T> codec) {
        return Optional.ofNullable(values.get(key)).map(codec::decode);
    }
}

// Stand-in for Minecraft (not the real game): only what Liberty Sea Tail calls.
package net.minecraft.network.codec;

import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

import net.minecraft.network.FriendlyByteBuf;

public final class ByteBufCodecs {
    public static final StreamCodec<FriendlyByteBuf, Boolean> BOOL =
            StreamCodec.of(FriendlyByteBuf::writeBoolean, FriendlyByteBuf::readBoolean);

    public static <T> StreamCodec<FriendlyByteBuf, T> idMapper(IntFunction<T> byId, ToIntFunction<T> toId) {
        return StreamCodec.of((buffer, value) -> buffer.writeVarInt(toId.applyAsInt(value)), buffer -> byId.apply(buffer.readVarInt()));
    }
}

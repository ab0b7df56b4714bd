// Stand-in for Minecraft.
package net.minecraft.network.codec;

import java.util.function.*;

import net.minecraft.network.FriendlyByteBuf;

public final class ByteBufCodecs {
    public static final StreamCodec<FriendlyByteBuf, Boolean> BOOL =
            StreamCodec.of(FriendlyByteBuf::writeBoolean, FriendlyByteBuf::readBoolean);

    public static <T> StreamCodec<FriendlyByteBuf, T> idMapper(IntFunction<T> byId, ToIntFunction<T> toId) {
        // Writes a four-byte int; the game uses a VarInt.
        return StreamCodec.of((buffer, value) -> buffer.writeInt(toId.applyAsInt(value)), buffer -> byId.apply(buffer.readInt()));
    }
}

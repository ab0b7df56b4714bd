// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public final class UUIDUtil {
    public static final StreamCodec<FriendlyByteBuf, UUID> STREAM_CODEC =
            StreamCodec.of(FriendlyByteBuf::writeUUID, FriendlyByteBuf::readUUID);
}

/*
 * Network message carrying a player's UUID and their tail stack, so receivers know whose slot to
 * update. The codec writes the UUID, then the stack with the optional codec, which allows an empty
 * stack. Decoding reads them back in the same order.
 */
package com.talvitor.libertyseatail.slot;

import com.talvitor.libertyseatail.SeaTailMod;

import java.util.UUID;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.item.ItemStack;

public record TailSlotPayload(UUID playerId, ItemStack stack) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<TailSlotPayload> ID =
            new CustomPacketPayload.Type<>(SeaTailMod.id("sea_tail_slot"));
    public static final StreamCodec<RegistryFriendlyByteBuf, TailSlotPayload> CODEC = StreamCodec.of(
            (buffer, payload) -> {
                buffer.writeUUID(payload.playerId());
                ItemStack.OPTIONAL_STREAM_CODEC.encode(buffer, payload.stack());
            },
            buffer -> new TailSlotPayload(buffer.readUUID(), ItemStack.OPTIONAL_STREAM_CODEC.decode(buffer))
    );

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return ID;
    }
}

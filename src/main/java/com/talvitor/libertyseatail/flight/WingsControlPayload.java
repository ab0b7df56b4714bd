/*
 * Carries one client input snapshot as a custom play payload: jump, forward and sprint held, plus
 * a hover-toggle flag, encoded as four booleans.
 */
package com.talvitor.libertyseatail.flight;

import com.talvitor.libertyseatail.SeaTailMod;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record WingsControlPayload(
        boolean jumpDown,
        boolean forwardDown,
        boolean sprintDown,
        boolean hoverTogglePressed
) implements CustomPacketPayload {
    /**
     * Channel id under the mod namespace, and the value type() reports for routing.
     */
    public static final CustomPacketPayload.Type<WingsControlPayload> ID = new CustomPacketPayload.Type<>(SeaTailMod.id("sea_tail_control"));

    /**
     * The order of the pairs here is the wire layout. Changing the order or inserting a field
     * breaks decoding against a peer built with the old order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, WingsControlPayload> CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, WingsControlPayload::jumpDown,
            ByteBufCodecs.BOOL, WingsControlPayload::forwardDown,
            ByteBufCodecs.BOOL, WingsControlPayload::sprintDown,
            ByteBufCodecs.BOOL, WingsControlPayload::hoverTogglePressed,
            WingsControlPayload::new
    );

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return ID;
    }
}

/*
 * Sends one player's movement state from server to clients, as the player's UUID followed by the
 * state's enum ordinal.
 */
package com.talvitor.libertyseatail.flight;

import com.talvitor.libertyseatail.SeaTailMod;

import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record WingsFlightStatePayload(UUID playerId, WingsFlightState state) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<WingsFlightStatePayload> ID = new CustomPacketPayload.Type<>(SeaTailMod.id("sea_tail_state"));

    /**
     * The state is written as its ordinal, so reordering or inserting WingsFlightState constants
     * changes what a peer with the old order decodes.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, WingsFlightStatePayload> CODEC = StreamCodec.composite(
            UUIDUtil.STREAM_CODEC, WingsFlightStatePayload::playerId,
            ByteBufCodecs.idMapper(WingsFlightStatePayload::stateByOrdinal, Enum::ordinal), WingsFlightStatePayload::state,
            WingsFlightStatePayload::new
    );

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return ID;
    }

    /**
     * Out-of-range ordinals decode to GROUNDED instead of throwing. With four constants, 7 becomes
     * GROUNDED, while 2 maps to AQUATIC_SWIM.
     */
    private static WingsFlightState stateByOrdinal(int ordinal) {
        WingsFlightState[] states = WingsFlightState.values();
        if (ordinal < 0 || ordinal >= states.length) {
            return WingsFlightState.GROUNDED;
        }
        return states[ordinal];
    }
}

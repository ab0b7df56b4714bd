/*
 * Static helpers that read and write the tail stack stored on the player through TailSlotHolder
 * and push it to clients.
 */
package com.talvitor.libertyseatail.slot;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class TailSlotSync {
    private TailSlotSync() {
    }

    public static void sync(Player player) {
        // Client-side players return at once; only the server sends the payload.
        if (!(player instanceof ServerPlayer serverPlayer)) {
            return;
        }

        // The stack is copied so the payload holds its value at this call. Recipients are all
        // players tracking this one plus the player; the set stops anyone getting it twice, and
        // connections that can't receive this payload type are skipped.
        TailSlotPayload payload = new TailSlotPayload(player.getUUID(), get(player).copy());
        Set<ServerPlayer> recipients = new HashSet<>(PlayerLookup.tracking(player));
        recipients.add(serverPlayer);
        for (ServerPlayer recipient : recipients) {
            if (ServerPlayNetworking.canSend(recipient, TailSlotPayload.ID)) {
                ServerPlayNetworking.send(recipient, payload);
            }
        }
    }

    public static ItemStack get(Player player) {
        return ((TailSlotHolder) player).liberty_sea_tail$getTailStack();
    }

    public static void set(Player player, ItemStack stack) {
        ((TailSlotHolder) player).liberty_sea_tail$setTailStack(stack);
    }
}

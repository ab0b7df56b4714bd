/*
 * Shared fixture for the tests: one server, a client joined to it, and two players placed at
 * height 60, three blocks apart on x, with only steve attached to the client. tick runs client
 * then server in every round. The helpers equip by item use, find a player's client copy by UUID,
 * and read the tail slot through whichever provider is current.
 */
package com.talvitor.libertyseatail;

import com.talvitor.libertyseatail.slot.TailSlotProviders;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

// Steve plays on this client; Alex has no client here.
abstract class Game {
    final MinecraftServer server = new MinecraftServer();
    final Minecraft client = new Minecraft(server);
    final ServerPlayer steve = server.getPlayerList().placeNewPlayer(UUID.randomUUID(), 0.0D, 60.0D, 0.0D, client);
    final ServerPlayer alex = server.getPlayerList().placeNewPlayer(UUID.randomUUID(), 3.0D, 60.0D, 0.0D, null);

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            client.tick();
            server.tickServer();
        }
    }

    InteractionResult useTail(Player player) {
        player.getInventory().add(new ItemStack(SeaTailMod.SEA_TAIL));
        return SeaTailMod.SEA_TAIL.use(player.level(), player, InteractionHand.MAIN_HAND);
    }

    Player copyOf(Player player) {
        // orElseThrow throws NoSuchElementException when the client's level has no player with
        // that UUID. Alex is in that case until a tick lets the client see him.
        return client.level.players().stream().filter(copy -> copy.getUUID().equals(player.getUUID())).findFirst().orElseThrow();
    }

    static ItemStack tail(Player player) {
        return TailSlotProviders.current().get(player);
    }
}

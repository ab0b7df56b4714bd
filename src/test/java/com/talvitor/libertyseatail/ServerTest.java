/*
 * Server-side tests of the sea tail on the Game fixture. They cover item registration and the
 * combat tab, equipping by use, saving and reloading the slot, syncing to tracking players and
 * across respawn, the swim states driven by the client's keys, payload decoding, and swapping the
 * slot's storage provider. Several tests read a player's client copy after Game.tick, which runs
 * client and server in each round. The provider test restores the original provider in a finally
 * block, because TailSlotProviders holds it statically for every later test.
 */
package com.talvitor.libertyseatail;

import static org.junit.jupiter.api.Assertions.*;

import com.talvitor.libertyseatail.api.SeaTailApi;
import com.talvitor.libertyseatail.client.WingsClientFlightStates;
import com.talvitor.libertyseatail.flight.*;
import com.talvitor.libertyseatail.slot.*;

import io.netty.buffer.Unpooled;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.ValueOutput;

import org.junit.jupiter.api.Test;

class ServerTest extends Game {
    @Test
    void seaTailIsRegisteredAndInTheCombatTab() {
        // Looking the item up by id in the registry proves it is registered, not just held in the
        // static field.
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.getValue(SeaTailMod.id("sea_tail")));
        assertSame(SeaTailMod.SEA_TAIL, stack.getItem());
        assertEquals(1, stack.getMaxStackSize());
        assertEquals(Rarity.EPIC, stack.get(DataComponents.RARITY));
        assertNotNull(stack.get(DataComponents.UNBREAKABLE));
        assertEquals(SeaTailMod.id("sea_tail"), stack.get(DataComponents.ITEM_MODEL));
        assertTrue(CreativeModeTabs.buildContents(CreativeModeTabs.COMBAT).contains(SeaTailMod.SEA_TAIL));
    }

    @Test
    void usingTheTailEquipsItOnlyIntoAnEmptySlot() {
        // Use into an empty slot succeeds, consumes the held tail and equips it. The client copy
        // must already hold it with no tick in between.
        assertEquals(InteractionResult.SUCCESS, useTail(steve));
        assertTrue(steve.getItemInHand(InteractionHand.MAIN_HAND).isEmpty());
        assertTrue(SeaTailApi.isEquipped(steve));
        assertSame(SeaTailMod.SEA_TAIL, tail(copyOf(steve)).getItem());

        // A second use while a tail is equipped passes and leaves the new tail in hand.
        assertEquals(InteractionResult.PASS, useTail(steve));
        assertEquals(1, steve.getItemInHand(InteractionHand.MAIN_HAND).getCount());

        // With instabuild set, use still equips the tail but the held stack keeps its count of
        // one.
        alex.getAbilities().instabuild = true;
        useTail(alex);
        assertTrue(SeaTailApi.isEquipped(alex));
        assertEquals(1, alex.getItemInHand(InteractionHand.MAIN_HAND).getCount());
    }

    @Test
    void tailIsSavedAndReadBackOnJoin() {
        ValueOutput empty = new ValueOutput();
        steve.saveWithoutId(empty);
        // A player without a tail must not write the LibertySeaTailSlot key at all.
        assertFalse(empty.has("LibertySeaTailSlot"));

        useTail(steve);
        ValueOutput saved = new ValueOutput();
        steve.saveWithoutId(saved);
        MinecraftServer world = new MinecraftServer();
        // A fresh server gets steve's saved data under his UUID. Placing him again must load the
        // tail on both the server player and the new client's player.
        world.getPlayerList().playerData.put(steve.getUUID(), saved);
        Minecraft rejoined = new Minecraft(world);
        assertTrue(SeaTailApi.isEquipped(world.getPlayerList().placeNewPlayer(steve.getUUID(), 0.0D, 60.0D, 0.0D, rejoined)));
        assertTrue(SeaTailApi.isEquipped(rejoined.player));
    }

    @Test
    void trackingPlayersSeeTheTailAndRespawnKeepsIt() {
        useTail(alex);
        // Alex has no client, so steve's client sees only itself until a tick. After that tick,
        // alex's copy must show the tail.
        assertEquals(1, client.level.players().size());
        tick(1);
        assertSame(SeaTailMod.SEA_TAIL, tail(copyOf(alex)).getItem());

        // Respawn builds a new ServerPlayer, and the tail must be carried over to it.
        ServerPlayer respawned = server.getPlayerList().respawn(alex, false);
        assertNotSame(alex, respawned);
        assertTrue(SeaTailApi.isEquipped(respawned));
    }

    @Test
    void swimmingFollowsTheControls() {
        useTail(steve);
        tick(1);
        // With the tail equipped on land, one tick gives conduit power and the state stays
        // GROUNDED.
        assertTrue(steve.hasEffect(MobEffects.CONDUIT_POWER));
        assertEquals(WingsFlightState.GROUNDED, WingsClientFlightStates.get(steve.getUUID()));

        steve.setUnderWater(true);
        // In Minecraft, yaw 90 faces negative x. Forward motion is x = -sin(90°) = -1 and z =
        // cos(90°) = 0, so swimming must move along -x with no z drift.
        steve.setRot(90.0F, 0.0F);
        client.options.keyUp.setDown(true);
        tick(3);
        assertEquals(WingsFlightState.AQUATIC_SWIM, WingsClientFlightStates.get(steve.getUUID()));
        assertTrue(steve.getDeltaMovement().x < 0.0D && Math.abs(steve.getDeltaMovement().z) < 1.0E-9D);
        // Swimming adds dolphin's grace, water breathing and night vision, and sends bubble
        // particles.
        assertTrue(steve.hasEffect(MobEffects.DOLPHINS_GRACE) && steve.hasEffect(MobEffects.WATER_BREATHING) && steve.hasEffect(MobEffects.NIGHT_VISION));
        assertTrue(server.overworld().particlesSent.get(ParticleTypes.BUBBLE) > 0);
        double swimSpeed = steve.getDeltaMovement().length();

        // Sprint must switch the state to AQUATIC_FAST and give more speed than the swimSpeed
        // recorded before.
        client.options.keySprint.setDown(true);
        tick(3);
        assertEquals(WingsFlightState.AQUATIC_FAST, WingsClientFlightStates.get(steve.getUUID()));
        assertTrue(steve.isSprinting() && steve.getDeltaMovement().length() > swimSpeed);

        client.options.keyJump.setDown(true);
        tick(2);
        // Two ticks of jump while moving fast must send exactly 20 splash particles.
        assertEquals(20, server.overworld().particlesSent.get(ParticleTypes.SPLASH));

        client.options.keyUp.setDown(false);
        client.options.keyJump.setDown(false);
        tick(10);
        // Ten ticks after forward and jump are released, the player must be standing in the water:
        // AQUATIC_STAND, speed exactly zero, and not swimming.
        assertEquals(WingsFlightState.AQUATIC_STAND, WingsClientFlightStates.get(steve.getUUID()));
        assertEquals(0.0D, steve.getDeltaMovement().length());
        assertFalse(steve.isSwimming());

        steve.setInLava(true);
        tick(1);
        // Lava overrides water: one tick in lava gives GROUNDED.
        assertEquals(WingsFlightState.GROUNDED, WingsClientFlightStates.get(steve.getUUID()));

        steve.setInLava(false);
        tick(1);
        // Emptying the slot straight through the provider, with no menu involved, must also bring
        // GROUNDED on the next tick.
        TailSlotProviders.current().set(steve, ItemStack.EMPTY);
        tick(1);
        assertEquals(WingsFlightState.GROUNDED, WingsClientFlightStates.get(steve.getUUID()));
    }

    @Test
    void outOfRangeStateDecodesAsGrounded() {
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
        buffer.writeUUID(UUID.randomUUID());
        // Writes a random UUID and state index 9, which the codec must decode as GROUNDED instead
        // of failing.
        buffer.writeInt(9);
        assertEquals(WingsFlightState.GROUNDED, WingsFlightStatePayload.CODEC.decode(buffer).state());
    }

    @Test
    void installedProviderReplacesTheSlotStorage() {
        TailSlotProvider original = TailSlotProviders.current();
        Map<Player, ItemStack> tails = new HashMap<>();
        Set<Player> synced = new HashSet<>();
        // A map-backed provider that records every player it is asked to sync.
        TailSlotProviders.install(new TailSlotProvider() {
            public ItemStack get(Player player) {
                return tails.getOrDefault(player, ItemStack.EMPTY);
            }

            public void set(Player player, ItemStack stack) {
                tails.put(player, stack);
            }

            public void sync(Player player) {
                synced.add(player);
            }
        });
        try {
            tails.put(alex, new ItemStack(new Item(new Item.Properties())));
            // A non-tail item in alex's entry must not count as equipped, and steve has no entry
            // yet.
            assertFalse(SeaTailApi.isEquipped(alex) || SeaTailApi.isEquipped(steve));
            useTail(steve);
            // Equipping by use must write through the installed provider, not the default storage.
            assertSame(SeaTailMod.SEA_TAIL, tails.get(steve).getItem());
            tick(1);
            // One tick must sync exactly steve and alex through the provider.
            assertEquals(Set.of(steve, alex), synced);
        } finally {
            TailSlotProviders.install(original);
        }
    }
}

/*
 * Registers the single sea tail item and wires up the server side of the mod: payload types, a
 * receiver for client control packets, tail slot syncing, carrying the tail over to a copied
 * player, and a per-tick flight update. The item is registered during static initialization of
 * this class, so it already exists when onInitialize adds it to the Combat creative tab. Control
 * packets are queued onto the server with execute before they touch player state. At the end of
 * every server tick each online player is either ticked or cleared by the flight controller,
 * depending on whether the tail is equipped.
 */
package com.talvitor.libertyseatail;

import com.talvitor.libertyseatail.flight.WingsControlPayload;
import com.talvitor.libertyseatail.flight.WingsFlightController;
import com.talvitor.libertyseatail.flight.WingsFlightStatePayload;
import com.talvitor.libertyseatail.item.AbyssalTailItem;
import com.talvitor.libertyseatail.item.SeaTailEquipment;
import com.talvitor.libertyseatail.slot.TailSlotPayload;
import com.talvitor.libertyseatail.slot.TailSlotProviders;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Unit;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SeaTailMod implements ModInitializer {
    public static final String MOD_ID = "liberty_sea_tail";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Filled by the static initializer when the class first loads, so the item is registered
     * before onInitialize runs and can be added to the creative tab.
     */
    public static final Item SEA_TAIL = registerTail();

    /**
     * Builds identifiers in the mod namespace, for example id("sea_tail") gives
     * liberty_sea_tail:sea_tail, which serves both as the registry key and as the item model id
     * below.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    @SuppressWarnings("deprecation")
    private static Item registerTail() {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, id("sea_tail"));
        // The properties get the same key through setId that is used for registration, and make
        // the item stack to one, epic rarity, unbreakable, and drawn with the sea_tail item model.
        return Registry.register(
                BuiltInRegistries.ITEM,
                key,
                new AbyssalTailItem(new Item.Properties()
                        .setId(key)
                        .stacksTo(1)
                        .rarity(Rarity.EPIC)
                        .component(DataComponents.UNBREAKABLE, Unit.INSTANCE)
                        .component(DataComponents.ITEM_MODEL, id("sea_tail"))
                )
        );
    }

    @Override
    public void onInitialize() {
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.COMBAT)
                .register(entries -> entries.accept(SEA_TAIL));
        // The payload types are registered before the receiver below and before anything is sent;
        // controls travel client to server, flight state and tail slot travel server to client.
        PayloadTypeRegistry.serverboundPlay().register(WingsControlPayload.ID, WingsControlPayload.CODEC);
        PayloadTypeRegistry.clientboundPlay().register(WingsFlightStatePayload.ID, WingsFlightStatePayload.CODEC);
        PayloadTypeRegistry.clientboundPlay().register(TailSlotPayload.ID, TailSlotPayload.CODEC);
        
        // execute queues the control update as a server task, passing the four button flags in the
        // same order the payload carries them.
        ServerPlayNetworking.registerGlobalReceiver(WingsControlPayload.ID, (payload, context) -> context.server().execute(() ->
                WingsFlightController.updateControls(
                        context.player(),
                        payload.jumpDown(),
                        payload.forwardDown(),
                        payload.sprintDown(),
                        payload.hoverTogglePressed()
                )
        ));
        // On every join, sync is called for each online player, the one who joined included, not
        // just for the newcomer.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> server.execute(() ->
                server.getPlayerList().getPlayers().forEach(TailSlotProviders.current()::sync)
        ));
        // 给其他玩家同步，不然只有自己能看到
        EntityTrackingEvents.START_TRACKING.register((entity, player) -> {
            // Only tracked players have a tail slot to sync; other entity types are ignored.
            if (entity instanceof ServerPlayer tracked) TailSlotProviders.current().sync(tracked);
        });

        // The alive flag is not checked, so the tail carries over on every copy; only a stack
        // whose item is the sea tail is moved, and copy() gives the new player its own stack
        // instance.
        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
            ItemStack tail = TailSlotProviders.current().get(oldPlayer);
            if (tail.getItem() instanceof AbyssalTailItem) {
                TailSlotProviders.current().set(newPlayer, tail.copy());
            }
        });
        // Runs for all online players every tick, so the controller sees each player exactly once
        // per tick in one branch or the other.
        ServerTickEvents.END_SERVER_TICK.register(server ->
                server.getPlayerList().getPlayers().forEach(player -> {
                    if (SeaTailEquipment.hasTailEquipped(player)) {
                        WingsFlightController.tick(player);
                    } else {
                        WingsFlightController.clear(player);
                    }
                })
        );
        LOGGER.info("Liberty Sea Tail is ready.");
    }
}

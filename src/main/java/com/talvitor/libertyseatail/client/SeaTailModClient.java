/*
 * Sets up the client side: it stores flight states and tail slots received from the server, adds
 * the tail layer to player renderers, and sends the local key states every tick. The flight state
 * cache is cleared on disconnect and on any tick without a player or world. While the local player
 * wears the tail under water, its flight state is also set locally each tick instead of waiting
 * for the server.
 */
package com.talvitor.libertyseatail.client;

import com.talvitor.libertyseatail.flight.WingsControlPayload;
import com.talvitor.libertyseatail.flight.WingsFlightState;
import com.talvitor.libertyseatail.flight.WingsFlightStatePayload;
import com.talvitor.libertyseatail.item.SeaTailEquipment;
import com.talvitor.libertyseatail.slot.TailSlotPayload;
import com.talvitor.libertyseatail.slot.TailSlotProviders;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityRenderLayerRegistrationCallback;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.EntityTypes;

public final class SeaTailModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Both receivers run their work through execute, so the cache and the world are only
        // touched from the client's own task queue.
        ClientPlayNetworking.registerGlobalReceiver(WingsFlightStatePayload.ID, (payload, context) ->
                context.client().execute(() -> WingsClientFlightStates.set(payload.playerId(), payload.state()))
        );
        ClientPlayNetworking.registerGlobalReceiver(TailSlotPayload.ID, (payload, context) -> context.client().execute(() -> {
            // A slot packet is dropped if no world is loaded or if no player in the world has the
            // packet's UUID.
            if (context.client().level == null) return;
            context.client().level.players().stream()
                    .filter(player -> player.getUUID().equals(payload.playerId()))
                    .findFirst()
                    .ifPresent(player -> TailSlotProviders.current().set(player, payload.stack()));
        }));
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> WingsClientFlightStates.clear());

        LivingEntityRenderLayerRegistrationCallback.EVENT.register((entityType, renderer, registrationHelper, context) -> {
            // The layer goes only on player renderers that are a RenderLayerParent, which
            // WingsRenderLayer's constructor needs.
            if (entityType == EntityTypes.PLAYER && renderer instanceof RenderLayerParent<?, ?> renderLayerParent) {
                registrationHelper.register(new WingsRenderLayer(renderLayerParent));
            }
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Clearing here also drops states left over once the world is gone, not only on
            // disconnect.
            if (client.player == null || client.level == null) {
                WingsClientFlightStates.clear();
                return;
            }

            boolean jumpDown = client.options.keyJump.isDown();
            boolean forwardDown = client.options.keyUp.isDown();
            boolean sprintDown = client.options.keySprint.isDown();

            // Key states are sent every tick whether or not the tail is worn; this client always
            // sends false for the hover toggle.
            ClientPlayNetworking.send(new WingsControlPayload(jumpDown, forwardDown, sprintDown, false));

            // Local prediction: forward with sprint gives AQUATIC_FAST, forward alone gives
            // AQUATIC_SWIM, and anything else, sprint alone included, gives AQUATIC_STAND;
            // swimming and sprinting flags follow the same keys.
            if (SeaTailEquipment.hasTailEquipped(client.player) && client.player.isUnderWater()) {
                WingsFlightState state = forwardDown
                        ? (sprintDown ? WingsFlightState.AQUATIC_FAST : WingsFlightState.AQUATIC_SWIM)
                        : WingsFlightState.AQUATIC_STAND;
                WingsClientFlightStates.set(client.player.getUUID(), state);
                client.player.setSwimming(forwardDown);
                client.player.setSprinting(forwardDown && sprintDown);
            }
        });
    }
}

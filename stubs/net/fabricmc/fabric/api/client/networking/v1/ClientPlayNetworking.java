// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.*;

import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class ClientPlayNetworking {
    private static final Map<CustomPacketPayload.Type<?>, PlayPayloadHandler<?>> HANDLERS = new HashMap<>();

    public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) { HANDLERS.put(type, handler); }
    public static boolean canReceive(CustomPacketPayload.Type<?> type) { return HANDLERS.containsKey(type); }

    // Sends to the integrated server, as the client's own player.
    public static void send(CustomPacketPayload payload) {
        Minecraft client = Minecraft.getInstance();
        // Delivers the payload by a direct, synchronous call into the integrated server, where
        // Fabric sends a packet over the connection.
        ServerPlayNetworking.receive(client.getSingleplayerServer().getPlayerList().getPlayer(client.player.getUUID()),
                PayloadTypeRegistry.serverboundPlay().transfer(payload));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void receive(Minecraft client, CustomPacketPayload payload) {
        PlayPayloadHandler handler = HANDLERS.get(payload.type());
        if (handler != null) handler.receive(payload, new Context(client));
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public record Context(Minecraft client) {
    }
}

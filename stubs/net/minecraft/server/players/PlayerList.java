// Stand-in for Minecraft.
package net.minecraft.server.players;

import java.util.*;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.storage.ValueOutput;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Map<UUID, Set<UUID>> trackedBy = new HashMap<>();
    public final Map<UUID, ValueOutput> playerData = new HashMap<>();

    public PlayerList(MinecraftServer server) { this.server = server; }
    /**
     * Returns a copy, while the game's PlayerList returns its live list.
     */
    public List<ServerPlayer> getPlayers() { return List.copyOf(players); }

    public ServerPlayer getPlayer(UUID uuid) {
        return players.stream().filter(player -> player.getUUID().equals(uuid)).findFirst().orElse(null);
    }

    // client: the game client that joins, or null for a player whose client is not in this JVM.
    public ServerPlayer placeNewPlayer(UUID uuid, double x, double y, double z, Minecraft client) {
        ServerPlayer player = new ServerPlayer(server, server.overworld(), uuid);
        player.setPos(x, y, z);
        if (playerData.containsKey(uuid)) player.load(playerData.get(uuid).asInput());
        player.connection = new ServerGamePacketListenerImpl(player, client);
        players.add(player);
        if (client != null) client.joinWorld(player);
        ServerPlayConnectionEvents.JOIN.invoke(listener -> listener.onPlayReady(player.connection, null, server));
        return player;
    }

    // A new player for the same connection; this stand-in respawns them where they stood.
    public ServerPlayer respawn(ServerPlayer old, boolean alive) {
        ServerPlayer fresh = new ServerPlayer(server, server.overworld(), old.getUUID());
        fresh.setPos(old.getX(), old.getY(), old.getZ());
        fresh.connection = old.connection;
        fresh.connection.player = fresh;
        players.set(players.indexOf(old), fresh);
        ServerPlayerEvents.COPY_FROM.invoke(listener -> listener.copyFromPlayer(old, fresh, alive));
        return fresh;
    }

    // Every player in the level tracks every other one.
    public void updateTracking() {
        for (ServerPlayer tracked : getPlayers()) {
            for (ServerPlayer viewer : getPlayers()) {
                // Tracking here ignores distance and never ends, while the game tracks players
                // only within view range.
                if (tracked != viewer && trackedBy.computeIfAbsent(tracked.getUUID(), uuid -> new HashSet<>()).add(viewer.getUUID())) {
                    if (viewer.connection.client != null) viewer.connection.client.addRemotePlayer(tracked);
                    EntityTrackingEvents.START_TRACKING.invoke(listener -> listener.onStartTracking(tracked, viewer));
                }
            }
        }
    }

    public List<ServerPlayer> getTrackers(Entity entity) {
        return trackedBy.getOrDefault(entity.getUUID(), Set.of()).stream().map(this::getPlayer).filter(Objects::nonNull).toList();
    }
}

// Stand-in for Minecraft (not the real game): only what Liberty Sea Tail calls.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerGamePacketListenerImpl connection;
    private final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, ServerLevel level, UUID uuid) {
        super(level, uuid);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }
}

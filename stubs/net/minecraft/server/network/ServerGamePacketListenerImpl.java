// Stand-in for Minecraft.
package net.minecraft.server.network;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;

// A player's connection; client: the game client at its other end, null when not in this JVM.
public class ServerGamePacketListenerImpl {
    public ServerPlayer player;
    public final Minecraft client;

    public ServerGamePacketListenerImpl(ServerPlayer player, Minecraft client) {
        this.player = player;
        this.client = client;
    }
}

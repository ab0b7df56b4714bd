// Stand-in for Fabric API (not the real library): only what Liberty Sea Tail calls.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public final class ServerPlayConnectionEvents {
    public static final Event<Join> JOIN = new Event<>();

    public interface Join {
        // sender: Fabric's packet sender, not modelled (the mod does not use it).
        void onPlayReady(ServerGamePacketListenerImpl handler, Object sender, MinecraftServer server);
    }
}

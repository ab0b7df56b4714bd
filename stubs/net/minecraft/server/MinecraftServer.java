// Stand-in for Minecraft.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.level.*;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList(this);

    public ServerLevel overworld() { return overworld; }
    public PlayerList getPlayerList() { return playerList; }
    /**
     * Runs at once on any thread; the game queues off-thread tasks.
     */
    public void execute(Runnable task) { task.run(); }

    public void tickServer() {
        playerList.getPlayers().forEach(ServerPlayer::tick);
        playerList.updateTracking();
        ServerTickEvents.END_SERVER_TICK.invoke(listener -> listener.onEndTick(this));
    }
}

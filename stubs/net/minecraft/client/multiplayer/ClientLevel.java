// Stand-in for Minecraft (not the real game): only what Liberty Sea Tail calls.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final List<Player> players = new ArrayList<>();

    public List<Player> players() {
        return players;
    }

    @Override
    public boolean isClientSide() {
        return true;
    }
}

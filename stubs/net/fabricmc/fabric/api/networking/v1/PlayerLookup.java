// Stand-in for Fabric API (not the real library): only what Liberty Sea Tail calls.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Collection;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public final class PlayerLookup {
    public static Collection<ServerPlayer> tracking(Entity entity) {
        return ((ServerLevel) entity.level()).getServer().getPlayerList().getTrackers(entity);
    }
}

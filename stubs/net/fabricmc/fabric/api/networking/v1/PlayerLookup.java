// Stand-in for Fabric API.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Collection;

import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;

public final class PlayerLookup {
    public static Collection<ServerPlayer> tracking(Entity entity) {
        // Fabric throws IllegalArgumentException for client-side entities, while this cast simply
        // fails.
        return ((ServerLevel) entity.level()).getServer().getPlayerList().getTrackers(entity);
    }
}

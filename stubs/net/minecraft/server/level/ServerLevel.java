// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final Map<Identifier, Integer> particlesSent = new HashMap<>();
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) { this.server = server; }
    public MinecraftServer getServer() { return server; }
    @Override
    public boolean isClientSide() { return false; }

    /**
     * Only tallies count per type; the game returns how many players received them.
     */
    public int sendParticles(Identifier type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        particlesSent.merge(type, count, Integer::sum);
        return count;
    }
}

// Stand-in for Minecraft.
package net.minecraft.client;

public class DeltaTracker {
    private final float partialTick;

    public DeltaTracker(float partialTick) { this.partialTick = partialTick; }
    /**
     * runsNormally is ignored; the game uses it to return the paused value while paused.
     */
    public float getGameTimeDeltaPartialTick(boolean runsNormally) { return partialTick; }
}

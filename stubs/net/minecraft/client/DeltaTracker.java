// Stand-in for Minecraft (not the real game): only what Liberty Sea Tail calls.
package net.minecraft.client;

public class DeltaTracker {
    private final float partialTick;

    public DeltaTracker(float partialTick) {
        this.partialTick = partialTick;
    }

    public float getGameTimeDeltaPartialTick(boolean runsNormally) {
        return partialTick;
    }
}

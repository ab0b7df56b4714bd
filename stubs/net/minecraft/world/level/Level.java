// Stand-in for Minecraft (not the real game): only what Liberty Sea Tail calls.
package net.minecraft.world.level;

public abstract class Level {
    public abstract boolean isClientSide();
}

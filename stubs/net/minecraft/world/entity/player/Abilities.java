// Stand-in for Minecraft (not the real game): only what Liberty Sea Tail calls.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean instabuild;
}

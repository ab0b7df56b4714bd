// Stand-in for Minecraft (not the real game): only what Liberty Sea Tail calls.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    NONE, GUI
}

// Stand-in for Minecraft (not the real game): only what Liberty Sea Tail calls.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, PASS, FAIL
}

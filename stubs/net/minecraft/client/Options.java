// Stand-in for Minecraft (not the real game): only what Liberty Sea Tail calls.
package net.minecraft.client;

public class Options {
    public final KeyMapping keyUp = new KeyMapping();
    public final KeyMapping keyJump = new KeyMapping();
    public final KeyMapping keySprint = new KeyMapping();
}

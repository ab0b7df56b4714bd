// Stand-in for Minecraft.
package net.minecraft.client;

public class Options {
    public final KeyMapping keyUp = new KeyMapping();
    public final KeyMapping keyJump = new KeyMapping();
    public final KeyMapping keySprint = new KeyMapping();
}

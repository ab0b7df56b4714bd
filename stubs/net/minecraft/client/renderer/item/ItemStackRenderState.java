// Stand-in for Minecraft (not the real game): only what Liberty Sea Tail calls.
package net.minecraft.client.renderer.item;

public class ItemStackRenderState {
}

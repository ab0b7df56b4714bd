// Stand-in for Minecraft (not the real game): only what Liberty Sea Tail calls.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {
}

// Stand-in for Minecraft (not the real game): only what Liberty Sea Tail calls.
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public final class ParticleTypes {
    public static final Identifier SPLASH = Identifier.fromNamespaceAndPath("minecraft", "splash");
    public static final Identifier BUBBLE = Identifier.fromNamespaceAndPath("minecraft", "bubble");
}

// Stand-in for Minecraft.
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public final class ParticleTypes {
    public static final Identifier SPLASH = Identifier.fromNamespaceAndPath("minecraft", "splash");
    public static final Identifier BUBBLE = Identifier.fromNamespaceAndPath("minecraft", "bubble");
}

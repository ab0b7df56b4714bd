// Stand-in for Minecraft (not the real game): only what Liberty Sea Tail calls.
package net.minecraft.world.entity;

import net.minecraft.resources.Identifier;

public final class EntityTypes {
    public static final Identifier PLAYER = Identifier.fromNamespaceAndPath("minecraft", "player");
}

// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.resources.Identifier;

public final class EntityTypes {
    public static final Identifier PLAYER = Identifier.fromNamespaceAndPath("minecraft", "player");
}

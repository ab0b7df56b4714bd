// Stand-in for Minecraft.
package net.minecraft.world.effect;

import net.minecraft.resources.Identifier;

public final class MobEffects {
    /**
     * Plain identifiers here; the game holds registered effect holders.
     */
    public static final Identifier CONDUIT_POWER = Identifier.fromNamespaceAndPath("minecraft", "conduit_power");
    public static final Identifier DOLPHINS_GRACE = Identifier.fromNamespaceAndPath("minecraft", "dolphins_grace");
    public static final Identifier WATER_BREATHING = Identifier.fromNamespaceAndPath("minecraft", "water_breathing");
    public static final Identifier NIGHT_VISION = Identifier.fromNamespaceAndPath("minecraft", "night_vision");
}

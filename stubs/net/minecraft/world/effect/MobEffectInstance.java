// Stand-in for Minecraft.
package net.minecraft.world.effect;

import net.minecraft.resources.Identifier;

public class MobEffectInstance {
    private final Identifier effect;
    private int duration;

    /**
     * Ignores amplifier and flags; Minecraft keeps them.
     */
    public MobEffectInstance(Identifier effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
    }

    public Identifier getEffect() { return effect; }
    public int getDuration() { return duration; }
    public boolean tick() { return --duration > 0; }
}

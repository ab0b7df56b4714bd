// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<Identifier, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

    protected LivingEntity(Level level, UUID uuid) { super(level, uuid); }

    @Override
    public void tick() {
        super.tick();
        effects.values().removeIf(effect -> !effect.tick());
    }

    @Override
    public void copyStateFrom(Entity source) {
        super.copyStateFrom(source);
        equipment.clear();
        equipment.putAll(((LivingEntity) source).equipment);
    }

    public boolean isVisuallySwimming() { return isSwimming(); }

    public boolean addEffect(MobEffectInstance effect) {
        // Replaces any effect with the same id and always returns true; Minecraft merges with an
        // existing effect and can refuse it.
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public MobEffectInstance getEffect(Identifier effect) { return effects.get(effect); }
    public Set<Identifier> effects() { return effects.keySet(); }
    public boolean hasEffect(Identifier effect) { return effects.containsKey(effect); }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
}

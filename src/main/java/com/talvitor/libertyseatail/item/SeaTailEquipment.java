/*
 * Reads a player's tail slot through the active provider and counts it as equipped only when it
 * holds an AbyssalTailItem; non-players and other items give ItemStack.EMPTY.
 */
package com.talvitor.libertyseatail.item;

import com.talvitor.libertyseatail.slot.TailSlotProviders;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class SeaTailEquipment {
    private SeaTailEquipment() {
    }

    public static boolean hasTailEquipped(LivingEntity entity) {
        return !getTailStack(entity).isEmpty();
    }

    public static ItemStack getTailStack(LivingEntity entity) {
        if (entity instanceof Player player) {
            ItemStack stack = TailSlotProviders.current().get(player);
            if (stack.getItem() instanceof AbyssalTailItem) {
                return stack;
            }
        }
        return ItemStack.EMPTY;
    }
}

/*
 * Accessors that the Player mixin implements for the tail stack.
 */
package com.talvitor.libertyseatail.slot;

import net.minecraft.world.item.ItemStack;

public interface TailSlotHolder {
    ItemStack liberty_sea_tail$getTailStack();

    void liberty_sea_tail$setTailStack(ItemStack stack);
}

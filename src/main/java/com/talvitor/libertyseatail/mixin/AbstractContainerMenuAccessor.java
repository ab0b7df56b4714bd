/*
 * Mixin invoker that exposes AbstractContainerMenu's addSlot and moveItemStackTo, so code outside
 * the menu class can add slots and move stacks between slot index ranges.
 */
package com.talvitor.libertyseatail.mixin;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(AbstractContainerMenu.class)
public interface AbstractContainerMenuAccessor {
    @Invoker("addSlot")
    Slot liberty_sea_tail$addSlot(Slot slot);

    @Invoker("moveItemStackTo")
    boolean liberty_sea_tail$moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverse);
}

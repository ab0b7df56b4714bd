/*
 * Inventory slot that accepts only AbyssalTailItem stacks, holds one item, and shows a sea tail
 * icon when empty; it always uses index 0 of its container.
 */
package com.talvitor.libertyseatail.slot;

import com.talvitor.libertyseatail.SeaTailMod;
import com.talvitor.libertyseatail.item.AbyssalTailItem;

import net.minecraft.resources.Identifier;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public final class TailSlot extends Slot {
    /**
     * Sprite drawn while the slot is empty.
     */
    public static final Identifier EMPTY_ICON = SeaTailMod.id("container/slots/sea_tail");

    public TailSlot(Container container, int x, int y) {
        super(container, 0, x, y);
    }

    @Override
    public boolean mayPlace(ItemStack stack) {
        return stack.getItem() instanceof AbyssalTailItem;
    }

    @Override
    public int getMaxStackSize() {
        return 1;
    }

    @Override
    public int getMaxStackSize(ItemStack stack) {
        return 1;
    }

    @Override
    public Identifier getNoItemIcon() {
        return EMPTY_ICON;
    }
}

/*
 * Adapts one player's tail item to Minecraft's Container interface so menu slot code can read and
 * write it. Every read and write asks TailSlotProviders.current() at call time, so a newly
 * installed provider takes effect at once, and the slot index argument is ignored.
 */
package com.talvitor.libertyseatail.slot;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * The player's tail slot as a one-slot container, for {@link TailSlot}.
 */
public final class TailSlotContainer implements Container {
    private final Player player;

    public TailSlotContainer(Player player) {
        this.player = player;
    }

    @Override
    public int getContainerSize() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return getItem(0).isEmpty();
    }

    @Override
    public ItemStack getItem(int slot) {
        return TailSlotProviders.current().get(player);
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        return removeItem(slot, 1);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        TailSlotProviders.current().set(player, stack);
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        ItemStack stack = getItem(slot);
        // Any positive amount empties the slot and returns a copy of the whole stack: asking for 1
        // from a stack of 3 still clears it and returns all 3. A removeItemNoUpdate call follows
        // the same path.
        if (stack.isEmpty() || amount <= 0) {
            return ItemStack.EMPTY;
        }
        setItem(slot, ItemStack.EMPTY);
        return stack.copy();
    }

    @Override
    public void setChanged() {
        // The provider syncs each change itself.
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }

    @Override
    public void clearContent() {
        setItem(0, ItemStack.EMPTY);
    }
}

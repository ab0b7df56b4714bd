// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import java.util.*;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    // Places the stack into empty slots of [start, end); merging into filled slots is not modelled.
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int i = reverse ? end - 1 : start; !stack.isEmpty() && i >= start && i < end; i += reverse ? -1 : 1) {
            Slot slot = slots.get(i);
            if (!slot.hasItem() && slot.mayPlace(stack)) {
                slot.set(stack.split(slot.getMaxStackSize(stack)));
                moved = true;
            }
        }
        return moved;
    }

    public abstract ItemStack quickMoveStack(Player player, int index);
}

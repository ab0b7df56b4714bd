// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public int selected;
    private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));

    public boolean add(ItemStack stack) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isEmpty()) {
                items.set(i, stack);
                return true;
            }
        }
        return false;
    }

    @Override
    public int getContainerSize() { return items.size(); }
    @Override
    public ItemStack getItem(int slot) { return items.get(slot); }
    @Override
    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
    @Override
    public ItemStack removeItem(int slot, int amount) { return items.get(slot).split(amount); }

    @Override
    public void setChanged() {
    }
}

/*
 * Pluggable access to a player's tail stack, so another backend can replace the built-in storage.
 */
package com.talvitor.libertyseatail.slot;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface TailSlotProvider {
    ItemStack get(Player player);

    void set(Player player, ItemStack stack);

    void sync(Player player);
}

/*
 * Holds the single TailSlotProvider that item code uses. By default it forwards each call to
 * TailSlotSync, which keeps the stack on the player.
 */
package com.talvitor.libertyseatail.slot;

import java.util.Objects;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class TailSlotProviders {
    private static TailSlotProvider provider = new TailSlotProvider() {
        @Override
        public ItemStack get(Player player) {
            return TailSlotSync.get(player);
        }

        @Override
        public void set(Player player, ItemStack stack) {
            TailSlotSync.set(player, stack);
        }

        @Override
        public void sync(Player player) {
            TailSlotSync.sync(player);
        }
    };

    private TailSlotProviders() {
    }

    public static TailSlotProvider current() {
        return provider;
    }

    /**
     * Later current() calls return the replacement; a null replacement throws
     * NullPointerException.
     */
    public static void install(TailSlotProvider replacement) {
        provider = Objects.requireNonNull(replacement, "replacement");
    }
}

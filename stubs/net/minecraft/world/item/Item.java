// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.component.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    final Map<DataComponentType<?>, Object> components;

    public Item(Properties properties) { this.components = properties.components; }
    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new HashMap<>();
        /**
         * Ignores the id, which Minecraft stores and requires before an Item is built.
         */
        public Properties setId(ResourceKey<Item> id) { return this; }
        public Properties stacksTo(int size) { return component(DataComponents.MAX_STACK_SIZE, size); }
        public Properties rarity(Rarity rarity) { return component(DataComponents.RARITY, rarity); }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }
    }
}

// Stand-in for Minecraft.
package net.minecraft.core.component;

import net.minecraft.resources.Identifier;
import net.minecraft.util.Unit;
import net.minecraft.world.item.Rarity;

public final class DataComponents {
    public static final DataComponentType<Integer> MAX_STACK_SIZE = new DataComponentType<>("max_stack_size");
    public static final DataComponentType<Rarity> RARITY = new DataComponentType<>("rarity");
    public static final DataComponentType<Unit> UNBREAKABLE = new DataComponentType<>("unbreakable");
    public static final DataComponentType<Identifier> ITEM_MODEL = new DataComponentType<>("item_model");
}

// Stand-in for Minecraft.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    /**
     * Encodes only count and item id as text; Minecraft's codecs write structured data including
     * per-stack components.
     */
    public static final Codec<ItemStack> OPTIONAL_CODEC = new Codec<>() {
        @Override
        public Object encode(ItemStack stack) { return stack.toString(); }

        @Override
        public ItemStack decode(Object data) { return parse((String) data); }
    };
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC =
            StreamCodec.of((buffer, stack) -> buffer.writeUtf(stack.toString()), buffer -> parse(buffer.readUtf()));

    private final Item item;
    private int count;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    // Reads what toString wrote: "empty" or "<count> <item id>".
    private static ItemStack parse(String text) {
        if (text.equals("empty")) return EMPTY;
        String[] parts = text.split(" ");
        Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(parts[1]));
        if (item == null) throw new IllegalArgumentException("Unknown item " + parts[1]);
        return new ItemStack(item, Integer.parseInt(parts[0]));
    }

    public Item getItem() { return isEmpty() ? null : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public boolean isEmpty() { return item == null || count <= 0; }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return isEmpty() ? null : (T) item.components.get(type); }

    public int getMaxStackSize() {
        Integer size = get(DataComponents.MAX_STACK_SIZE);
        return size == null ? 64 : size;
    }

    public ItemStack copy() { return copyWithCount(count); }
    public ItemStack copyWithCount(int count) { return isEmpty() ? EMPTY : new ItemStack(item, count); }

    public ItemStack split(int amount) {
        ItemStack part = copyWithCount(Math.min(amount, getCount()));
        shrink(part.getCount());
        return part;
    }

    public void shrink(int amount) { if (this != EMPTY) count -= amount; }

    @Override
    public String toString() {
        return isEmpty() ? "empty" : count + " " + BuiltInRegistries.ITEM.getKey(item);
    }
}

package com.talvitor.libertyseatail.client;

import java.util.UUID;

import net.minecraft.world.item.ItemStack;

/**
 * Accessor interface for extra tail data carried on the player render state.
 *
 * <p>It lets {@link WingsRenderLayer} render the tail on the player model.</p>
 */
public interface WingsRenderStateAccess {
    /**
     * May be null; WingsRenderLayer then skips drawing.
     */
    UUID liberty_sea_tail$getPlayerId();

    void liberty_sea_tail$setPlayerId(UUID playerId);

    /**
     * Must not be null, since the layer calls isEmpty on it; an empty stack means no tail.
     */
    ItemStack liberty_sea_tail$getTailStack();

    void liberty_sea_tail$setTailStack(ItemStack tailStack);

    boolean liberty_sea_tail$isAquatic();

    void liberty_sea_tail$setAquatic(boolean aquatic);
}

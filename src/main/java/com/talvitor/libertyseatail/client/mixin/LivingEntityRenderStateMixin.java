/*
 * Adds three fields to every living entity render state and exposes them through
 * WingsRenderStateAccess. This lets the player id, the tail item and the aquatic flag travel from
 * extraction to model and layer rendering without the entity being read again.
 */
package com.talvitor.libertyseatail.client.mixin;

import com.talvitor.libertyseatail.client.WingsRenderStateAccess;

import java.util.UUID;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(LivingEntityRenderState.class)
public abstract class LivingEntityRenderStateMixin implements WingsRenderStateAccess {
    @Unique
    private UUID liberty_sea_tail$playerId;

    /**
     * Defaults to EMPTY rather than null, so readers get a usable stack before any setter call.
     */
    @Unique
    private ItemStack liberty_sea_tail$tailStack = ItemStack.EMPTY;

    @Unique
    private boolean liberty_sea_tail$aquatic;

    @Override
    public UUID liberty_sea_tail$getPlayerId() {
        return liberty_sea_tail$playerId;
    }

    @Override
    public void liberty_sea_tail$setPlayerId(UUID playerId) {
        liberty_sea_tail$playerId = playerId;
    }

    @Override
    public ItemStack liberty_sea_tail$getTailStack() {
        return liberty_sea_tail$tailStack;
    }

    @Override
    public void liberty_sea_tail$setTailStack(ItemStack stack) {
        // Empty input is stored as the shared EMPTY instance. Any other stack is copied, so later
        // changes to the live inventory stack do not change what this render state holds.
        liberty_sea_tail$tailStack = stack.isEmpty() ? ItemStack.EMPTY : stack.copy();
    }

    @Override
    public boolean liberty_sea_tail$isAquatic() {
        return liberty_sea_tail$aquatic;
    }

    @Override
    public void liberty_sea_tail$setAquatic(boolean aquatic) {
        liberty_sea_tail$aquatic = aquatic;
    }
}

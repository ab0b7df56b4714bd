/*
 * Adds a tail stack field to every Player and implements TailSlotHolder, so TailSlotSync can cast
 * players to it. The field is saved and loaded with the player's data under its own key.
 */
package com.talvitor.libertyseatail.mixin;

import com.talvitor.libertyseatail.slot.TailSlotHolder;
import com.talvitor.libertyseatail.slot.TailSlotSync;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class PlayerTailSlotMixin implements TailSlotHolder {
    @Unique
    private static final String LIBERTY_SEA_TAIL_SLOT_KEY = "LibertySeaTailSlot";

    @Unique
    private ItemStack liberty_sea_tail$stack = ItemStack.EMPTY;

    @Override
    public ItemStack liberty_sea_tail$getTailStack() {
        return liberty_sea_tail$stack;
    }

    @Override
    public void liberty_sea_tail$setTailStack(ItemStack stack) {
        // Keeps at most one item, as a copy, so later changes to the caller's stack don't reach
        // the slot. Each set also broadcasts, which does nothing on the client because sync only
        // acts for ServerPlayer.
        liberty_sea_tail$stack = stack.isEmpty() ? ItemStack.EMPTY : stack.copyWithCount(1);
        TailSlotSync.sync((Player) (Object) this);
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void liberty_sea_tail$read(ValueInput input, CallbackInfo ci) {
        // A missing key yields EMPTY, so loading data without a tail clears any earlier value.
        liberty_sea_tail$stack = input.read(LIBERTY_SEA_TAIL_SLOT_KEY, ItemStack.OPTIONAL_CODEC)
                .orElse(ItemStack.EMPTY);
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void liberty_sea_tail$write(ValueOutput output, CallbackInfo ci) {
        // Empty slots are not written, matching the read side's handling of an absent key.
        if (!liberty_sea_tail$stack.isEmpty()) {
            output.store(LIBERTY_SEA_TAIL_SLOT_KEY, ItemStack.OPTIONAL_CODEC, liberty_sea_tail$stack);
        }
    }
}

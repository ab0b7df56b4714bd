/*
 * Adds a tail slot to the player's inventory menu and sends shift-clicked tail items into it. The
 * constructor injection appends a TailSlot backed by a TailSlotContainer for the owner, and stores
 * the index that addSlot gave it. The quickMoveStack injection reads that stored index, so it
 * relies on the constructor having run first. When the move into the tail slot succeeds, the
 * vanilla method is cancelled; otherwise the vanilla quick-move logic runs unchanged.
 */
package com.talvitor.libertyseatail.mixin;

import com.talvitor.libertyseatail.item.AbyssalTailItem;
import com.talvitor.libertyseatail.slot.TailSlot;
import com.talvitor.libertyseatail.slot.TailSlotContainer;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(InventoryMenu.class)
public abstract class InventoryMenuTailSlotMixin {
    @Unique
    private int liberty_sea_tail$tailSlotIndex;

    // Beside the offhand slot, right of the player preview.
    @Inject(method = "<init>", at = @At("TAIL"))
    private void liberty_sea_tail$addTailSlot(Inventory inventory, boolean active, Player owner, CallbackInfo ci) {
        liberty_sea_tail$tailSlotIndex = ((AbstractContainerMenuAccessor) this)
                .liberty_sea_tail$addSlot(new TailSlot(new TailSlotContainer(owner), 77, 44)).index;
    }

    @Inject(method = "quickMoveStack", at = @At("HEAD"), cancellable = true)
    private void liberty_sea_tail$quickMoveTail(Player player, int index, CallbackInfoReturnable<ItemStack> cir) {
        AbstractContainerMenu menu = (AbstractContainerMenu) (Object) this;
        ItemStack stack = menu.slots.get(index).getItem();
        // Falls through to vanilla for a click on the tail slot itself, for any item that is not
        // an AbyssalTailItem, and when the tail slot is already filled.
        if (index == liberty_sea_tail$tailSlotIndex || !(stack.getItem() instanceof AbyssalTailItem)
                || menu.slots.get(liberty_sea_tail$tailSlotIndex).hasItem()) {
            return;
        }
        // The copy is taken before the move because moveItemStackTo shrinks stack in place.
        ItemStack original = stack.copy();
        // The range from the tail index to the tail index plus one tries only the tail slot. If
        // nothing moves, no return value is set and vanilla handling continues.
        if (((AbstractContainerMenuAccessor) this).liberty_sea_tail$moveItemStackTo(
                stack, liberty_sea_tail$tailSlotIndex, liberty_sea_tail$tailSlotIndex + 1, false)) {
            menu.slots.get(index).setChanged();
            cir.setReturnValue(original);
        }
    }
}

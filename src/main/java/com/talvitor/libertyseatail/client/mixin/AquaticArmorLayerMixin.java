/*
 * Stops leg and boot armor from drawing for humanoids whose render state carries the aquatic flag,
 * by cancelling the armor layer's per-piece render call before any of it runs. The flag is read
 * through WingsRenderStateAccess, which the render-state mixin adds to every living render state
 * and the renderer mixin fills during extraction.
 */
package com.talvitor.libertyseatail.client.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.talvitor.libertyseatail.client.WingsRenderStateAccess;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HumanoidArmorLayer.class)
public abstract class AquaticArmorLayerMixin {
    @Inject(method = "renderArmorPiece", at = @At("HEAD"), cancellable = true)
    private void liberty_sea_tail$hideLegArmorInAquatic(
            PoseStack matrices,
            SubmitNodeCollector submitNodeCollector,
            ItemStack stack,
            EquipmentSlot slot,
            int light,
            HumanoidRenderState renderState,
            CallbackInfo ci
    ) {
        // Only the legs and feet slots are checked, so chest and head armor still draw while
        // aquatic.
        if (slot == EquipmentSlot.LEGS || slot == EquipmentSlot.FEET) {
            // A render state without the added interface never cancels, so vanilla drawing goes
            // ahead.
            if (renderState instanceof WingsRenderStateAccess access && access.liberty_sea_tail$isAquatic()) {
                ci.cancel();
            }
        }
    }
}

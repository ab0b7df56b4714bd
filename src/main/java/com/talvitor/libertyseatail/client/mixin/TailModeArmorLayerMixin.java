/*
 * Stops armor from rendering in the two lower-body slots of a player whose lower body
 * TailModeRenderHooks says to hide. It injects at the head of class_970.method_4169, which is
 * handed one equipment slot per call. Other slots and non-player entities fall through and render
 * as usual.
 */
package com.talvitor.libertyseatail.client.mixin;

import com.talvitor.libertyseatail.client.TailModeRenderHooks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_572;
import net.minecraft.class_970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_970.class)
public abstract class TailModeArmorLayerMixin {
    @Inject(method = "method_4169", at = @At("HEAD"), cancellable = true)
    private void libertyGear$hideLowerArmorForTailMode(
            class_4587 poseStack,
            class_4597 bufferSource,
            class_1309 entity,
            class_1304 slot,
            int packedLight,
            class_572<?> armorModel,
            CallbackInfo ci
    ) {
        if (!(entity instanceof class_1657 player)) {
            return;
        }

        // Only field_6172 and field_6166 are suppressed, and any other slot returns before the
        // tail-mode check runs.
        if (slot != class_1304.field_6172 && slot != class_1304.field_6166) {
            return;
        }

        if (TailModeRenderHooks.shouldHideLowerBody(player)) {
            ci.cancel();
        }
    }
}

/*
 * Hides a player's leg parts, and on class_591 models also the two pants parts, for the length of
 * one class_922.method_4054 call when TailModeRenderHooks says the lower body should be hidden.
 * The HEAD hook saves each part's current visibility into instance fields and then sets it false.
 * The RETURN hook writes the saved values back, so the model's own state is unchanged after the
 * call. The tailModeChanged flag links the two hooks, so a restore happens only when the HEAD hook
 * actually changed something.
 */
package com.talvitor.libertyseatail.client.mixin;

import com.talvitor.libertyseatail.client.TailModeRenderHooks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_572;
import net.minecraft.class_583;
import net.minecraft.class_591;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_922.class)
public abstract class TailModeLowerBodyVisibilityMixin<T extends class_1309, M extends class_583<T>> {
    @Shadow
    protected M field_4737;

    /**
     * True only after the HEAD hook has hidden parts, and the RETURN hook clears it, so each
     * render call starts from false.
     */
    @Unique
    private boolean libertyGear$tailModeChanged;

    @Unique
    private boolean libertyGear$oldLeftLegVisible;

    @Unique
    private boolean libertyGear$oldRightLegVisible;

    @Unique
    private boolean libertyGear$oldLeftPantsVisible;

    @Unique
    private boolean libertyGear$oldRightPantsVisible;

    @Inject(method = "method_4054", at = @At("HEAD"))
    private void libertyGear$hideLowerBodyForTailMode(
            T entity,
            float entityYaw,
            float partialTick,
            class_4587 poseStack,
            class_4597 bufferSource,
            int packedLight,
            CallbackInfo ci
    ) {
        // Reset first so a call that bails out early cannot make the RETURN hook restore stale
        // values saved by an earlier call.
        this.libertyGear$tailModeChanged = false;

        if (!(entity instanceof class_1657 player)) {
            return;
        }

        if (!TailModeRenderHooks.shouldHideLowerBody(player)) {
            return;
        }

        // Leg parts are only reached through class_572, so other model types are left untouched
        // and the flag stays false.
        if (!(this.field_4737 instanceof class_572<?> humanoidModel)) {
            return;
        }

        this.libertyGear$tailModeChanged = true;
        this.libertyGear$oldLeftLegVisible = humanoidModel.field_3397.field_3665;
        this.libertyGear$oldRightLegVisible = humanoidModel.field_3392.field_3665;

        humanoidModel.field_3397.field_3665 = false;
        humanoidModel.field_3392.field_3665 = false;

        // Pants values are saved only for class_591. On other humanoid models the old pants fields
        // keep earlier values but are never read, because the RETURN hook checks the same type.
        if (this.field_4737 instanceof class_591<?> playerModel) {
            this.libertyGear$oldLeftPantsVisible = playerModel.field_3482.field_3665;
            this.libertyGear$oldRightPantsVisible = playerModel.field_3479.field_3665;
            playerModel.field_3482.field_3665 = false;
            playerModel.field_3479.field_3665 = false;
        }
    }

    @Inject(method = "method_4054", at = @At("RETURN"))
    private void libertyGear$restoreLowerBodyAfterTailMode(
            T entity,
            float entityYaw,
            float partialTick,
            class_4587 poseStack,
            class_4597 bufferSource,
            int packedLight,
            CallbackInfo ci
    ) {
        if (!this.libertyGear$tailModeChanged) {
            return;
        }

        // The type checks are repeated rather than storing the cast, so exactly the parts the HEAD
        // hook saved are restored.
        if (this.field_4737 instanceof class_572<?> humanoidModel) {
            humanoidModel.field_3397.field_3665 = this.libertyGear$oldLeftLegVisible;
            humanoidModel.field_3392.field_3665 = this.libertyGear$oldRightLegVisible;
        }

        if (this.field_4737 instanceof class_591<?> playerModel) {
            playerModel.field_3482.field_3665 = this.libertyGear$oldLeftPantsVisible;
            playerModel.field_3479.field_3665 = this.libertyGear$oldRightPantsVisible;
        }

        this.libertyGear$tailModeChanged = false;
    }
}

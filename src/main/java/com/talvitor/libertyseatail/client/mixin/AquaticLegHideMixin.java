/*
 * Makes both leg parts of a humanoid model invisible after animation setup whenever its render
 * state is flagged aquatic.
 */
package com.talvitor.libertyseatail.client.mixin;

import com.talvitor.libertyseatail.client.WingsRenderStateAccess;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HumanoidModel.class)
public abstract class AquaticLegHideMixin {
    /**
     * Injecting at TAIL means the rest of setupAnim has already run, so nothing later in that
     * method can undo the visibility change.
     */
    @Inject(method = "setupAnim(Lnet/minecraft/client/renderer/entity/state/HumanoidRenderState;)V", at = @At("TAIL"))
    private void liberty_sea_tail$hideLegsInAquatic(HumanoidRenderState renderState, CallbackInfo ci) {
        // Render states lacking the interface, or not aquatic, leave the model untouched.
        if (!(renderState instanceof WingsRenderStateAccess access)) {
            return;
        }
        if (!access.liberty_sea_tail$isAquatic()) {
            return;
        }
        // The double cast lets the mixin class reach the target's public leg fields.
        HumanoidModel<?> self = (HumanoidModel<?>) (Object) this;
        self.leftLeg.visible = false;
        self.rightLeg.visible = false;
    }
}

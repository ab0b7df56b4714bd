/*
 * Overrides the swimming-pose check for any living entity that wears the tail while under water,
 * basing the answer on the state stored for its UUID in WingsClientFlightStates. Out of water or
 * without the tail, the vanilla result stands.
 */
package com.talvitor.libertyseatail.client.mixin;

import com.talvitor.libertyseatail.client.WingsClientFlightStates;
import com.talvitor.libertyseatail.flight.WingsFlightState;
import com.talvitor.libertyseatail.item.SeaTailEquipment;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {
    @Inject(method = "isVisuallySwimming", at = @At("HEAD"), cancellable = true)
    private void liberty_sea_tail$stabilizeAquaticSwimPose(CallbackInfoReturnable<Boolean> cir) {
        LivingEntity entity = (LivingEntity) (Object) this;
        if (!entity.isUnderWater()) {
            return;
        }
        if (!SeaTailEquipment.hasTailEquipped(entity)) {
            return;
        }
        WingsFlightState state = WingsClientFlightStates.get(entity.getUUID());
        // Only the two moving states force the swim pose. Any other result, including
        // AQUATIC_STAND, GROUNDED or null, forces it off, so a hovering tail wearer stays upright.
        if (state == WingsFlightState.AQUATIC_SWIM || state == WingsFlightState.AQUATIC_FAST) {
            cir.setReturnValue(true);
            return;
        }
        cir.setReturnValue(false);
    }
}

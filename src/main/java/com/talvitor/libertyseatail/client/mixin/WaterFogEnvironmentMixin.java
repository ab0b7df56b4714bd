/*
 * Pushes underwater fog far out after vanilla water fog setup, but only when the camera entity is
 * the local player, under water and wearing the tail.
 */
package com.talvitor.libertyseatail.client.mixin;

import com.talvitor.libertyseatail.item.SeaTailEquipment;

import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.client.renderer.fog.environment.WaterFogEnvironment;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(WaterFogEnvironment.class)
public abstract class WaterFogEnvironmentMixin {
    @Inject(method = "setupFog", at = @At("TAIL"))
    private void liberty_sea_tail$clearWaterFogForAquaticTail(
            FogData fogData,
            Camera camera,
            ClientLevel level,
            float renderDistance,
            DeltaTracker deltaTracker,
            CallbackInfo ci
    ) {
        Entity entity = camera.entity();
        // Any other camera entity, or a local player out of water or without the tail, keeps the
        // vanilla water fog values.
        if (entity instanceof LocalPlayer player && player.isUnderWater() && SeaTailEquipment.hasTailEquipped(player)) {
            // The distance never falls below 96, e.g. renderDistance 64 gives 96 and
            // renderDistance 200 gives 200. Start and end both take this value, so the
            // environmental fog begins no closer than that distance, and the sky and cloud ends
            // follow it.
            float clearDistance = Math.max(renderDistance, 96.0F);
            fogData.environmentalStart = clearDistance;
            fogData.environmentalEnd = clearDistance;
            fogData.skyEnd = clearDistance;
            fogData.cloudEnd = clearDistance;
        }
    }
}

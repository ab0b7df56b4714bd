// Stand-in for Minecraft (not the real game): only what Liberty Sea Tail calls.
package net.minecraft.client.renderer.fog.environment;

import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.fog.FogData;

public class WaterFogEnvironment {
    // Under water the view closes in to a quarter of the water fog distance (96 blocks).
    public void setupFog(FogData fogData, Camera camera, ClientLevel level, float renderDistance, DeltaTracker deltaTracker) {
        fogData.environmentalStart = -8.0F;
        fogData.environmentalEnd = 96.0F * 0.25F;
        fogData.skyEnd = fogData.environmentalEnd;
        fogData.cloudEnd = fogData.environmentalEnd;
    }
}

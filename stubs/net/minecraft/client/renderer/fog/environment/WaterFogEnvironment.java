// Stand-in for Minecraft.
package net.minecraft.client.renderer.fog.environment;

import net.minecraft.client.*;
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

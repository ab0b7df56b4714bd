// Stand-in for Minecraft.
package net.minecraft.client.renderer.fog;

public class FogData {
    public float environmentalStart;
    public float environmentalEnd;
    public float skyEnd;
    public float cloudEnd;

    public FogData(float renderDistance) {
        environmentalStart = renderDistance;
        environmentalEnd = renderDistance;
        skyEnd = renderDistance;
        cloudEnd = renderDistance;
    }
}

// Stand-in for Minecraft's Blaze3D: poses are not modelled, only their nesting.
package com.mojang.blaze3d.vertex;

public class PoseStack {
    private int depth = 1;

    public void pushPose() { depth++; }
    public void popPose() { depth--; }

    public void translate(float x, float y, float z) {
    }

    public void scale(float x, float y, float z) {
    }
}

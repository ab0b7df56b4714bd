// Stand-in for Minecraft's Blaze3D (not the real library): only what Liberty Sea Tail calls; rotation is not modelled.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    // Each pose: translation x, y, z, then scale x, y, z.
    private final Deque<float[]> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new float[]{0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F});
    }

    public void pushPose() {
        poses.push(poses.peek().clone());
    }

    public void popPose() {
        poses.pop();
    }

    public void translate(float x, float y, float z) {
        float[] pose = poses.peek();
        pose[0] += x * pose[3];
        pose[1] += y * pose[4];
        pose[2] += z * pose[5];
    }

    public void scale(float x, float y, float z) {
        float[] pose = poses.peek();
        pose[3] *= x;
        pose[4] *= y;
        pose[5] *= z;
    }

    public int depth() {
        return poses.size();
    }
}

// Stand-in for Minecraft.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;

public final class ModelPart {
    public final String name;
    public boolean visible = true;

    public ModelPart(String name) { this.name = name; }

    public void translateAndRotate(PoseStack poseStack) {
        // Poses are not modelled.
    }
}

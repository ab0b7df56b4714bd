// Stand-in for GeckoLib 5.
package com.geckolib.renderer.base;

import com.mojang.blaze3d.vertex.PoseStack;

public record RenderPassInfo<R extends GeoRenderState>(R renderState, PoseStack poseStack, int light) {
}

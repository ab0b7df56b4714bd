// Stand-in for GeckoLib 5 (not the real library): only what Liberty Sea Tail calls.
package com.geckolib.renderer.base;

import com.mojang.blaze3d.vertex.PoseStack;

public record RenderPassInfo<R extends GeoRenderState>(R renderState, PoseStack poseStack, int light) {
}

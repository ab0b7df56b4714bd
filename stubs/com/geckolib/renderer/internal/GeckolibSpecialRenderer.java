// Stand-in for GeckoLib 5.
package com.geckolib.renderer.internal;

import com.geckolib.animatable.GeoItem;
import com.geckolib.animatable.client.GeoRenderProvider;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

// The special item model geckolib:geckolib: draws with the renderer that the item hands out.
public final class GeckolibSpecialRenderer {
    public static void submit(ItemStack stack, ItemDisplayContext context, Level level, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int light) {
        GeoRenderProvider[] handedOut = new GeoRenderProvider[1];
        ((GeoItem) stack.getItem()).createGeoRenderer(provider -> handedOut[0] = provider);
        handedOut[0].getGeoItemRenderer().renderByItem(stack, context, level, poseStack, submitNodeCollector, light);
    }
}

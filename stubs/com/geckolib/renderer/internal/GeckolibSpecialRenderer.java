// Stand-in for GeckoLib 5.
package com.geckolib.renderer.internal;

import com.geckolib.animatable.GeoItem;
import com.geckolib.animatable.client.GeoRenderProvider;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.*;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

// The special item model type geckolib:geckolib: draws a GeoItem with the renderer its render provider hands out.
public final class GeckolibSpecialRenderer {
    private static final Map<Item, GeoRenderProvider> PROVIDERS = new HashMap<>();

    public static void submit(ItemStack stack, ItemDisplayContext context, Level level, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int light) {
        GeoRenderProvider provider = PROVIDERS.computeIfAbsent(stack.getItem(), item -> {
            GeoRenderProvider[] handedOut = new GeoRenderProvider[1];
            ((GeoItem) item).createGeoRenderer(found -> handedOut[0] = found);
            return handedOut[0];
        });
        if (provider == null) throw new IllegalStateException(stack + " hands out no GeckoLib render provider");
        provider.getGeoItemRenderer().renderByItem(stack, context, level, poseStack, submitNodeCollector, light);
    }
}

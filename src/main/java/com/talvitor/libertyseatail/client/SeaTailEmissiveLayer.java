/*
 * Adds a glowing pass for a GeckoLib-rendered AbyssalTailItem by drawing the same baked model a
 * second time through a render type built from a fixed emissive texture. The texture is given once
 * at construction and reused on every render call. The colour still comes from the renderer's
 * getRenderColor, fed the real packedLight, but the re-render is passed a constant light value in
 * place of packedLight.
 */
package com.talvitor.libertyseatail.client;

import com.talvitor.libertyseatail.item.AbyssalTailItem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

@Environment(EnvType.CLIENT)
public final class SeaTailEmissiveLayer extends GeoRenderLayer<AbyssalTailItem> {
    private final class_2960 emissiveTexture;

    public SeaTailEmissiveLayer(GeoRenderer<AbyssalTailItem> renderer, class_2960 emissiveTexture) {
        super(renderer);
        this.emissiveTexture = emissiveTexture;
    }

    @Override
    public void render(
            class_4587 poseStack,
            AbyssalTailItem animatable,
            BakedGeoModel bakedModel,
            @Nullable class_1921 renderType,
            class_4597 bufferSource,
            @Nullable class_4588 buffer,
            float partialTick,
            int packedLight,
            int packedOverlay
    ) {
        // This is built on each call from the stored texture, and its buffer is fetched from
        // bufferSource, so the renderType and buffer arguments passed in are not used.
        class_1921 emissiveRenderType = class_1921.method_23026(this.emissiveTexture);

        // Re-render the model with full-bright light so the emissive texture glows.
        getRenderer().reRender(
                bakedModel,
                poseStack,
                bufferSource,
                animatable,
                emissiveRenderType,
                bufferSource.getBuffer(emissiveRenderType),
                partialTick,
                15728640,
                packedOverlay,
                getRenderer().getRenderColor(animatable, partialTick, packedLight).argbInt()
        );
    }
}

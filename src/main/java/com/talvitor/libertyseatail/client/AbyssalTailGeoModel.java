/*
 * Tells GeckoLib where the sea tail's geometry, texture and animation live; each lookup returns a
 * fixed constant, ignoring the render state and the animatable.
 */
package com.talvitor.libertyseatail.client;

import com.geckolib.model.GeoModel;
import com.geckolib.renderer.base.GeoRenderState;
import com.talvitor.libertyseatail.item.AbyssalTailItem;

import net.minecraft.resources.Identifier;

public class AbyssalTailGeoModel extends GeoModel<AbyssalTailItem> {
    /**
     * The model and animation ids share the short path sea_tail, while the texture id is a full
     * file path with its .png extension.
     */
    private static final Identifier MODEL = Identifier.fromNamespaceAndPath("liberty_sea_tail", "sea_tail");
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("liberty_sea_tail", "textures/entity/sea_tail.png");
    private static final Identifier ANIMATION = Identifier.fromNamespaceAndPath("liberty_sea_tail", "sea_tail");

    @Override
    public Identifier getModelResource(final GeoRenderState renderState) {
        return MODEL;
    }

    @Override
    public Identifier getTextureResource(final GeoRenderState renderState) {
        return TEXTURE;
    }

    @Override
    public Identifier getAnimationResource(final AbyssalTailItem animatable) {
        return ANIMATION;
    }
}

/*
 * A GeckoLib glow layer that uses one fixed texture, given at construction, for every render state
 * instead of the texture the base glowing layer would choose.
 */
package com.talvitor.libertyseatail.client;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.GeoRenderer;
import com.geckolib.renderer.layer.builtin.AutoGlowingGeoLayer;

import net.minecraft.resources.Identifier;

public final class StandaloneEmissiveGeoLayer<T extends GeoAnimatable, O, R extends GeoRenderState>
        extends AutoGlowingGeoLayer<T, O, R> {
    /**
     * Returned as-is for every render state; the renderer here passes the emissive tail texture.
     */
    private final Identifier texture;

    public StandaloneEmissiveGeoLayer(GeoRenderer<T, O, R> renderer, Identifier texture) {
        super(renderer);
        this.texture = texture;
    }

    @Override
    protected Identifier getTextureResource(R renderState) {
        return this.texture;
    }
}

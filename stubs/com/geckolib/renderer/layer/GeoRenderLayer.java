// Stand-in for GeckoLib 5.
package com.geckolib.renderer.layer;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.renderer.base.*;

import net.minecraft.client.renderer.SubmitNodeCollector;

public abstract class GeoRenderLayer<T extends GeoAnimatable, O, R extends GeoRenderState> {
    protected final GeoRenderer<T, O, R> renderer;

    public GeoRenderLayer(GeoRenderer<T, O, R> renderer) { this.renderer = renderer; }

    public abstract void submitRenderTask(RenderPassInfo<R> renderPassInfo, SubmitNodeCollector submitNodeCollector);
}

// Stand-in for GeckoLib 5 (not the real library): only what Liberty Sea Tail calls.
package com.geckolib.renderer.base;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.model.GeoModel;

public interface GeoRenderer<T extends GeoAnimatable, O, R extends GeoRenderState> {
    GeoModel<T> getGeoModel();

    default void adjustRenderPose(RenderPassInfo<R> renderPassInfo) {
    }
}

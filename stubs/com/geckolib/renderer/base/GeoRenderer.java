// Stand-in for GeckoLib 5.
package com.geckolib.renderer.base;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.model.GeoModel;

public interface GeoRenderer<T extends GeoAnimatable, O, R extends GeoRenderState> {
    GeoModel<T> getGeoModel();

    default void adjustRenderPose(RenderPassInfo<R> renderPassInfo) {
    }
}

// Stand-in for GeckoLib 5.
package com.geckolib.animatable;

import com.geckolib.animatable.client.GeoRenderProvider;

import java.util.function.Consumer;

public interface GeoItem extends GeoAnimatable {
    default void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
    }
}

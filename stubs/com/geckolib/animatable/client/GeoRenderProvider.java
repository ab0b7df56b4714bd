// Stand-in for GeckoLib 5.
package com.geckolib.animatable.client;

import com.geckolib.renderer.GeoItemRenderer;

public interface GeoRenderProvider {
    GeoItemRenderer<?> getGeoItemRenderer();
}

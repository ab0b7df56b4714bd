// Stand-in for GeckoLib 5 (not the real library): only what Liberty Sea Tail calls.
package com.geckolib.animatable.client;

import com.geckolib.renderer.GeoItemRenderer;

public interface GeoRenderProvider {
    GeoItemRenderer<?> getGeoItemRenderer();
}

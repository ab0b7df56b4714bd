// Stand-in for GeckoLib 5 (not the real library): only what Liberty Sea Tail calls.
package com.geckolib.renderer.base;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

public class GeoRenderState {
    public long instanceId;
    public Identifier model;
    public Identifier texture;
    public final List<String> animations = new ArrayList<>();
}

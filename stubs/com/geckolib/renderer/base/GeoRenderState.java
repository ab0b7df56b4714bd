// Stand-in for GeckoLib 5.
package com.geckolib.renderer.base;

import java.util.*;

import net.minecraft.resources.Identifier;

public class GeoRenderState {
    public long instanceId;
    public Identifier model;
    public Identifier texture;
    public final List<String> animations = new ArrayList<>();
}

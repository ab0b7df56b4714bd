// Stand-in for GeckoLib 5.
package com.geckolib.renderer.layer.builtin;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.renderer.base.*;
import com.geckolib.renderer.layer.GeoRenderLayer;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;

// Draws the model again, full bright, with a glow texture.
public class AutoGlowingGeoLayer<T extends GeoAnimatable, O, R extends GeoRenderState> extends GeoRenderLayer<T, O, R> {
    public AutoGlowingGeoLayer(GeoRenderer<T, O, R> renderer) { super(renderer); }

    protected Identifier getTextureResource(R renderState) {
        Identifier texture = renderer.getGeoModel().getTextureResource(renderState);
        return Identifier.fromNamespaceAndPath(texture.namespace(), texture.path().replace(".png", "_glowmask.png"));
    }

    @Override
    public void submitRenderTask(RenderPassInfo<R> renderPassInfo, SubmitNodeCollector submitNodeCollector) {
        Identifier texture = getTextureResource(renderPassInfo.renderState());
        ResourceManager.require("assets/" + texture.namespace() + "/" + texture.path());
        submitNodeCollector.submit("geo glow " + texture + " full bright");
    }
}

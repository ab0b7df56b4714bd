// Stand-in for GeckoLib 5.
package com.geckolib.renderer;

import com.geckolib.animatable.GeoItem;
import com.geckolib.animation.AnimationController;
import com.geckolib.model.GeoModel;
import com.geckolib.renderer.base.*;
import com.geckolib.renderer.layer.GeoRenderLayer;
import com.google.gson.JsonObject;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.*;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class GeoItemRenderer<T extends Item & GeoItem> implements GeoRenderer<T, GeoItemRenderer.RenderData, GeoRenderState> {
    private final GeoModel<T> model;
    private final List<GeoRenderLayer<T, RenderData, GeoRenderState>> layers = new ArrayList<>();

    public GeoItemRenderer(GeoModel<T> model) { this.model = model; }
    @Override
    public GeoModel<T> getGeoModel() { return model; }

    public GeoItemRenderer<T> withRenderLayer(GeoRenderLayer<T, RenderData, GeoRenderState> layer) {
        layers.add(layer);
        return this;
    }

    // By default each stack animates on its own.
    public long getInstanceId(T animatable, RenderData data) { return System.identityHashCode(data.itemStack()); }
    public GeoRenderState createRenderState(T animatable, RenderData data) { return new GeoRenderState(); }

    // Checks the model's resources and runs the instance's controllers, which pick the animations.
    public GeoRenderState fillRenderState(T animatable, RenderData data, GeoRenderState renderState, float partialTick) {
        renderState.instanceId = getInstanceId(animatable, data);
        renderState.model = model.getModelResource(renderState);
        renderState.texture = model.getTextureResource(renderState);
        ResourceManager.require("assets/" + renderState.model.namespace() + "/geckolib/models/" + renderState.model.path() + ".geo.json");
        ResourceManager.require("assets/" + renderState.texture.namespace() + "/" + renderState.texture.path());
        Identifier animationFile = model.getAnimationResource(animatable);
        JsonObject animations = ResourceManager.readJson("assets/" + animationFile.namespace() + "/geckolib/animations/"
                + animationFile.path() + ".animation.json").getAsJsonObject("animations");
        for (AnimationController<?> controller : animatable.getAnimatableInstanceCache()
                .getManagerForId(renderState.instanceId).getAnimationControllers().values()) {
            controller.process();
            for (String name : controller.getCurrentRawAnimation().getAnimationNames()) {
                if (!animations.has(name)) throw new IllegalStateException("No animation " + name + " in " + animationFile);
                renderState.animations.add(name);
            }
        }
        return renderState;
    }

    public void submit(GeoRenderState renderState, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int light) {
        RenderPassInfo<GeoRenderState> renderPassInfo = new RenderPassInfo<>(renderState, poseStack, light);
        adjustRenderPose(renderPassInfo);
        // Records a line of text in place of the model geometry that GeckoLib submits for drawing.
        submitNodeCollector.submit("geo model " + renderState.model + " texture " + renderState.texture
                + " animation " + renderState.animations + " instance " + renderState.instanceId);
        layers.forEach(layer -> layer.submitRenderTask(renderPassInfo, submitNodeCollector));
    }

    @SuppressWarnings("unchecked")
    public void renderByItem(ItemStack stack, ItemDisplayContext context, Level level, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int light) {
        T animatable = (T) stack.getItem();
        RenderData data = new RenderData(stack, new ItemStackRenderState(), context, level, null);
        submit(fillRenderState(animatable, data, createRenderState(animatable, data), 1.0F), poseStack, submitNodeCollector, light);
    }

    public record RenderData(ItemStack itemStack, ItemStackRenderState renderState, ItemDisplayContext displayContext, Level level, LivingEntity owner) {
    }
}

// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.*;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>> {
    public static final int FULL_BRIGHT = 0xF000F0;
    protected final M model;
    private final List<RenderLayer<?, ?>> layers = new ArrayList<>();

    protected LivingEntityRenderer(M model) { this.model = model; }
    public M getModel() { return model; }
    public void addLayer(RenderLayer<?, ?> layer) { layers.add(layer); }

    public void extractRenderState(T entity, S state, float partialTick) {
        // The game's own state (pose, light, name tag) is not modelled.
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void submit(S state, PoseStack poseStack, SubmitNodeCollector submitNodeCollector) {
        model.setupAnim(state);
        model.allParts().stream().filter(part -> part.visible).forEach(part -> submitNodeCollector.submit("model part " + part.name));
        for (RenderLayer layer : layers) {
            // Every layer gets full-bright light and zero yaw and pitch, while the game passes the
            // light and rotations taken from the render state.
            layer.submit(poseStack, submitNodeCollector, FULL_BRIGHT, state, 0.0F, 0.0F);
        }
    }
}

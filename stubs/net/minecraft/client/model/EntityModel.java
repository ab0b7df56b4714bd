// Stand-in for Minecraft (not the real game): only what Liberty Sea Tail calls.
package net.minecraft.client.model;

import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public abstract class EntityModel<T extends LivingEntityRenderState> {
    public abstract void setupAnim(T state);

    public abstract List<ModelPart> allParts();
}

// Stand-in for Minecraft.
package net.minecraft.client.model;

import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public abstract class EntityModel<T extends LivingEntityRenderState> {
    public abstract void setupAnim(T state);

    public abstract List<ModelPart> allParts();
}

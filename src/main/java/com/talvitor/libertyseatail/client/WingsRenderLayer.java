/*
 * Player render layer that draws the sea tail in place of the legs. It reads the tail stack,
 * player UUID and aquatic flag through WingsRenderStateAccess, so a render state that does not
 * implement it is skipped. Each layer owns one tail renderer and hands it the body-aligned pose.
 */
package com.talvitor.libertyseatail.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.UUID;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.item.ItemStack;

public class WingsRenderLayer extends RenderLayer<LivingEntityRenderState, EntityModel<LivingEntityRenderState>> {
    private final AbyssalTailGeoRenderer renderer; // 复用的渲染器
    public WingsRenderLayer(RenderLayerParent<?, ?> renderer) {
        // The raw cast is needed because the parent arrives with wildcard types that do not match
        // this layer's generic types.
        super((RenderLayerParent) renderer);
        this.renderer = new AbyssalTailGeoRenderer();
    }
    @Override
    public void submit(PoseStack matrices, SubmitNodeCollector submitNodeCollector, int light,
                       LivingEntityRenderState entityRenderState, float limbDistance, float limbAngle) {
        if (!(entityRenderState instanceof HumanoidRenderState)) return;
        if (!(entityRenderState instanceof WingsRenderStateAccess access)) return;
        ItemStack stack = access.liberty_sea_tail$getTailStack();
        UUID playerId = access.liberty_sea_tail$getPlayerId();
        // Nothing is drawn, and the legs keep their visibility, unless the player is aquatic,
        // holds a non-empty tail stack and has a known UUID.
        if (!access.liberty_sea_tail$isAquatic() || stack.isEmpty() || playerId == null) return;
        if (!(getParentModel() instanceof HumanoidModel<?> humanoidModel)) return;

        humanoidModel.leftLeg.visible = false;
        humanoidModel.rightLeg.visible = false;

        // The pose follows the body part, moves 1.5 units along Y and flips Y and Z; push and pop
        // keep these transforms from reaching later layers.
        matrices.pushPose();
        humanoidModel.body.translateAndRotate(matrices);
        matrices.translate(0.0F, 1.5F, 0.0F);
        matrices.scale(1.0F, -1.0F, -1.0F);

        renderer.submitOnBody(stack, playerId, matrices, submitNodeCollector, light);

        matrices.popPose();
    }
}

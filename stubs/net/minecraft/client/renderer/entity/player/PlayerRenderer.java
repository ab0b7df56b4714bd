// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;

public class PlayerRenderer extends LivingEntityRenderer<Player, HumanoidRenderState, HumanoidModel<HumanoidRenderState>>
        implements RenderLayerParent<HumanoidRenderState, HumanoidModel<HumanoidRenderState>> {
    public PlayerRenderer() {
        super(new HumanoidModel<>());
        // Only the armor layer is added; the game's player renderer adds more layers.
        addLayer(new HumanoidArmorLayer<>(this));
    }

    @Override
    public void extractRenderState(Player player, HumanoidRenderState state, float partialTick) {
        super.extractRenderState(player, state, partialTick);
        state.headEquipment = player.getItemBySlot(EquipmentSlot.HEAD);
        state.chestEquipment = player.getItemBySlot(EquipmentSlot.CHEST);
        state.legsEquipment = player.getItemBySlot(EquipmentSlot.LEGS);
        state.feetEquipment = player.getItemBySlot(EquipmentSlot.FEET);
    }
}

/*
 * Fills the added render-state fields at the end of each living-entity render-state extraction, so
 * the armor layer and leg-hiding hooks can read them later in the frame. Non-player entities get
 * all three fields reset. Players get their UUID and an aquatic flag from
 * TailModeRenderHooks.shouldHideLowerBody, and the tail stack is captured only while that flag is
 * true.
 */
package com.talvitor.libertyseatail.client.mixin;

import com.talvitor.libertyseatail.client.TailModeRenderHooks;
import com.talvitor.libertyseatail.client.WingsRenderStateAccess;
import com.talvitor.libertyseatail.item.SeaTailEquipment;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntityRenderer.class)
public abstract class LivingEntityRendererMixin {
    /**
     * TAIL placement means vanilla extraction has already filled the state before these fields are
     * written.
     */
    @Inject(method = "extractRenderState(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/client/renderer/entity/state/LivingEntityRenderState;F)V", at = @At("TAIL"))
    private void liberty_sea_tail$extractTailRenderState(
            LivingEntity entity,
            LivingEntityRenderState renderState,
            float tickDelta,
            CallbackInfo ci
    ) {
        if (!(renderState instanceof WingsRenderStateAccess wingsState)) {
            return;
        }
        // Every field is reset explicitly for non-players, so no value from an earlier write
        // remains on this state object.
        if (!(entity instanceof Player player)) {
            wingsState.liberty_sea_tail$setPlayerId(null);
            wingsState.liberty_sea_tail$setTailStack(ItemStack.EMPTY);
            wingsState.liberty_sea_tail$setAquatic(false);
            return;
        }
        // The aquatic flag is computed once here and reused for both the flag and the stack
        // choice, so the two cannot disagree.
        boolean aquatic = TailModeRenderHooks.shouldHideLowerBody(player);
        wingsState.liberty_sea_tail$setPlayerId(player.getUUID());
        wingsState.liberty_sea_tail$setAquatic(aquatic);
        // Outside aquatic mode the stored stack is EMPTY even when the tail is worn.
        wingsState.liberty_sea_tail$setTailStack(aquatic ? SeaTailEquipment.getTailStack(player) : ItemStack.EMPTY);
    }
}

/*
 * A GeckoLib item renderer that draws the sea tail attached to a player's body, with an extra
 * emissive texture layer. submitOnBody sets two pieces of call-scoped state, a thread-local
 * instance id and the item's rendered flight state, then builds a fresh render state and submits
 * it. Both are removed in a finally block, so item renders outside that call fall back to the
 * default instance id and no forced flight state. getInstanceId reads the thread-local, which keys
 * animation state by player rather than by stack.
 */
package com.talvitor.libertyseatail.client;

import com.geckolib.renderer.GeoItemRenderer;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.RenderPassInfo;
import com.mojang.blaze3d.vertex.PoseStack;
import com.talvitor.libertyseatail.flight.WingsFlightState;
import com.talvitor.libertyseatail.item.AbyssalTailItem;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class AbyssalTailGeoRenderer extends GeoItemRenderer<AbyssalTailItem> {
    /**
     * Set only inside submitOnBody; at any other time it is null and getInstanceId uses the
     * default id.
     */
    private static final ThreadLocal<Long> BODY_RENDER_INSTANCE_ID = new ThreadLocal<>();

    public AbyssalTailGeoRenderer() {
        super(new AbyssalTailGeoModel());
        // Adds the glow pass using a separate emissive texture next to the base tail texture.
        this.withRenderLayer(new StandaloneEmissiveGeoLayer<>(
                this,
                Identifier.fromNamespaceAndPath("liberty_sea_tail", "textures/entity/sea_tail_emissive.png")
        ));
    }

    // While rendering on a player's body, use that player's instance id.
    @Override
    public long getInstanceId(AbyssalTailItem animatable, GeoItemRenderer.RenderData data) {
        Long bodyInstanceId = BODY_RENDER_INSTANCE_ID.get();
        return bodyInstanceId != null ? bodyInstanceId : super.getInstanceId(animatable, data);
    }

    @Override
    public void adjustRenderPose(RenderPassInfo<GeoRenderState> renderPassInfo) {
        // Keep the pass unchanged.
    }

    public void submitOnBody(ItemStack stack, UUID playerId, PoseStack matrices, SubmitNodeCollector submitNodeCollector, int light) {
        if (!(stack.getItem() instanceof AbyssalTailItem tailItem)) {
            return;
        }

        var level = Minecraft.getInstance().level;
        // With no client world loaded nothing is drawn, and no state is set that would need
        // clearing.
        if (level == null) {
            return;
        }

        // Use the player's synced flight state, falling back to standing when it is not aquatic.
        var flightState = WingsClientFlightStates.get(playerId);
        AbyssalTailItem.setRenderedFlightState(flightState.isAquatic() ? flightState : WingsFlightState.AQUATIC_STAND);

        // Derive a stable id from the player so each player's tail keeps its own animation state.
        BODY_RENDER_INSTANCE_ID.set((playerId.getMostSignificantBits() ^ playerId.getLeastSignificantBits()) + 31249L);
        // The id set just above is the XOR of the UUID's two halves plus 31249, e.g. halves 5 and
        // 3 give 6 + 31249 = 31255; the finally block clears it and the flight state even if
        // rendering throws, so neither leaks into the next render.
        try {
            ItemStackRenderState itemRenderState = new ItemStackRenderState();
            // A new item render state and RenderData with display context NONE are built on every
            // call instead of reusing earlier ones.
            RenderData data = new RenderData(stack, itemRenderState, ItemDisplayContext.NONE, level, null);
            GeoRenderState renderState = this.createRenderState(tailItem, data);
            float partialTick = Minecraft.getInstance().getDeltaTracker().getGameTimeDeltaPartialTick(true);

            this.submit(this.fillRenderState(tailItem, data, renderState, partialTick), matrices, submitNodeCollector, light);
        } finally {
            BODY_RENDER_INSTANCE_ID.remove();
            AbyssalTailItem.clearRenderedFlightState();
        }
    }
}

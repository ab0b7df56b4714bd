/*
 * Single predicate the client render mixins share to decide whether to hide a player's lower body:
 * true only for a non-null player who is underwater and has the tail equipped.
 */
package com.talvitor.libertyseatail.client;

import com.talvitor.libertyseatail.item.SeaTailEquipment;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.world.entity.player.Player;

@Environment(EnvType.CLIENT)
public final class TailModeRenderHooks {
    private TailModeRenderHooks() {
    }

    /**
     * Central render-state check.
     */
    public static boolean shouldHideLowerBody(Player player) {
        return player != null && player.isUnderWater() && SeaTailEquipment.hasTailEquipped(player);
    }
}

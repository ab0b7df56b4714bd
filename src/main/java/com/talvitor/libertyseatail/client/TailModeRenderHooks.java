package com.talvitor.libertyseatail.client;

import com.talvitor.libertyseatail.item.SeaTailEquipment;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;

@Environment(EnvType.CLIENT)
public final class TailModeRenderHooks {
    private TailModeRenderHooks() {
    }

    /**
     * Central render-state check.
     */
    public static boolean shouldHideLowerBody(class_1657 player) {
        return player != null && player.method_5869() && SeaTailEquipment.hasTailEquipped(player);
    }
}

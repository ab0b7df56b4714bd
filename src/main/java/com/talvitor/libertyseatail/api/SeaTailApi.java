package com.talvitor.libertyseatail.api;

import com.talvitor.libertyseatail.item.SeaTailEquipment;

import net.minecraft.world.entity.LivingEntity;

/**
 * Small public helper surface for addon mods.
 */
public final class SeaTailApi {
    private SeaTailApi() {
    }

    /**
     * @return true when the entity has a Liberty Sea Tail equipped.
     */
    public static boolean isEquipped(LivingEntity entity) {
        // Works on any LivingEntity, not only players.
        return SeaTailEquipment.hasTailEquipped(entity);
    }
}

// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;

public abstract class Player extends LivingEntity {
    public final InventoryMenu inventoryMenu;
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();

    protected Player(Level level, UUID uuid) {
        super(level, uuid);
        this.inventoryMenu = new InventoryMenu(inventory, !level.isClientSide(), this);
    }

    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getItem(inventory.selected) : getItemBySlot(EquipmentSlot.OFFHAND);
    }

    public void saveWithoutId(ValueOutput output) { addAdditionalSaveData(output); }
    public void load(ValueInput input) { readAdditionalSaveData(input); }

    // The game's own player data is not modelled; mods add theirs here.
    protected void addAdditionalSaveData(ValueOutput output) {
    }

    protected void readAdditionalSaveData(ValueInput input) {
    }
}

// Stand-in for Minecraft (not the real game): only what Liberty Sea Tail calls.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}

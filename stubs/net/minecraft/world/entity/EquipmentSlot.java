// Host stand-in written for this mod, not the host's code: the game's equipment slots.
package net.minecraft.world.entity;

/** Where a living entity can hold or wear an item. */
public enum EquipmentSlot {
    MAINHAND,
    OFFHAND,
    FEET,
    LEGS,
    CHEST,
    HEAD
}

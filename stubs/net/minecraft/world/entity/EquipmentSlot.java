// Host stand-in written for this mod, not the host's code: the game's equipment slots.
package net.minecraft.world.entity;

public enum EquipmentSlot { HEAD }

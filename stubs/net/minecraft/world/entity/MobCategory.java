// Host stand-in written for this mod, not the host's code: the game's spawn category.
package net.minecraft.world.entity;

/** Which spawn group a type counts toward; MISC is for things that never spawn (bolts). */
public enum MobCategory {
    MONSTER,
    CREATURE,
    MISC
}

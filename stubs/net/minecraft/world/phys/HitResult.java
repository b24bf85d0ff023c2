// Host stand-in written for this mod, not the host's code: the game's hit result base.
package net.minecraft.world.phys;

/** A block hit, or an entity hit (EntityHitResult). */
public class HitResult {
}

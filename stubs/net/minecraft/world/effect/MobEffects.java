// Host stand-in written for this mod, not the host's code: the game's status effects.
package net.minecraft.world.effect;

/** Slowness only marks the entity. */
public final class MobEffects {
    public static final MobEffect MOVEMENT_SLOWDOWN = new MobEffect();
    public static final MobEffect WITHER = new MobEffect();
}

// Host stand-in written for this mod, not the host's code: the game's status effects.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

/** The effects the mod hands out. */
public final class MobEffects {
    /** Slowness: marks the entity; movement itself is not changed here. */
    public static final MobEffect MOVEMENT_SLOWDOWN = new MobEffect("slowness");

    /** Wither: 1 damage every 40 ticks, twice as often per amplifier level. */
    public static final MobEffect WITHER = new MobEffect("wither") {
        @Override
        public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
            int interval = 40 >> amplifier;
            return interval <= 0 || duration % interval == 0;
        }

        @Override
        public boolean applyEffectTick(LivingEntity entity, int amplifier) {
            entity.hurt(entity.damageSources().wither(), 1.0F);
            return true;
        }
    };

    private MobEffects() {
    }
}

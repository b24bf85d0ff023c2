// Host stand-in written for this mod, not the host's code: the game's running status effect.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private final int amplifier;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffectInstance(MobEffectInstance other) { this(other.effect, other.duration, other.amplifier); }
    public MobEffect getEffect() { return effect; }
    public int getDuration() { return duration; }

    /** Wither hurts 1 every 40 ticks >> amplifier; false once run out. */
    public boolean tick(LivingEntity entity) {
        if (effect == MobEffects.WITHER && duration % Math.max(1, 40 >> amplifier) == 0) {
            entity.hurt(entity.damageSources().wither(), 1.0F);
        }
        return --duration > 0;
    }
}

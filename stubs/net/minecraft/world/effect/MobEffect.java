// Host stand-in written for this mod, not the host's code: the game's status effect.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

/**
 * A status effect. Most only mark the entity while they last; one that acts (wither) overrides
 * the two tick hooks.
 */
public class MobEffect {
    private final String name;

    public MobEffect(String name) {
        this.name = name;
    }

    /** Whether the effect acts on the tick with this much duration left. */
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return false;
    }

    /** Acts on the entity; false ends the effect early. */
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        return true;
    }

    @Override
    public String toString() {
        return name;
    }
}

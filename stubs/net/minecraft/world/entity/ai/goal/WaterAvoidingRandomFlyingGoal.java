// Host stand-in written for this mod, not the host's code: the idle wander goal of flying mobs.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;

/** Wanders as the stroll does, to a spot two below to four above the mob. */
public class WaterAvoidingRandomFlyingGoal extends WaterAvoidingRandomStrollGoal {
    public WaterAvoidingRandomFlyingGoal(PathfinderMob mob, double speed) {
        super(mob, speed);
    }

    @Override
    protected int rise(RandomSource random) {
        return random.nextInt(7) - 2;
    }
}

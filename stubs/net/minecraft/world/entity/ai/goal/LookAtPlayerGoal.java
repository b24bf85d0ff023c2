// Host stand-in written for this mod, not the host's code: the idle goal of watching a nearby entity.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Now and then watches an entity of the type within the distance for two to four seconds. */
public class LookAtPlayerGoal extends Goal {
    private final Mob mob;
    private final Class<? extends LivingEntity> type;
    private final float distance;
    private LivingEntity lookAt;
    private int time;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> type, float distance) {
        this.mob = mob;
        this.type = type;
        this.distance = distance;
        setFlags(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (mob.getRandom().nextInt(50) != 0) {
            return false;
        }
        lookAt = mob.level().getEntitiesOfClass(type, mob.getBoundingBox().inflate(distance), e -> e != mob)
                .stream().findFirst().orElse(null);
        return lookAt != null;
    }

    @Override
    public boolean canContinueToUse() {
        return time > 0 && lookAt.isAlive();
    }

    @Override
    public void start() {
        time = 40 + mob.getRandom().nextInt(40);
    }

    @Override
    public void tick() {
        time--;
        mob.getLookControl().setLookAt(lookAt, 10, 10);
    }
}

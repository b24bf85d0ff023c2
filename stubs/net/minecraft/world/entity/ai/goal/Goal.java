// Host stand-in written for this mod, not the host's code: the base of a mob's AI goals.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

/** One piece of a mob's behaviour; its flags are the parts of the mob it holds while it runs. */
public abstract class Goal {
    EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);
    int priority;
    boolean running;

    public abstract boolean canUse();

    public boolean canContinueToUse() {
        return canUse();
    }

    public void start() {}

    public void stop() {}

    /** Every running goal ticks every tick here, so this changes nothing. */
    public boolean requiresUpdateEveryTick() {
        return false;
    }

    public void tick() {}

    public void setFlags(EnumSet<Flag> flags) {
        this.flags = flags;
    }

    public enum Flag { MOVE, LOOK, JUMP, TARGET }
}

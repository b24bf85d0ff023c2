// Host stand-in written for this mod, not the host's code: the base of a mob's AI goals.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

/**
 * One piece of a mob's behaviour, run by a {@link GoalSelector}. The flags say which parts of
 * the mob (moving, looking, jumping, targeting) the goal holds while it runs.
 */
public abstract class Goal {
    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    /** Whether the goal wants to start now. */
    public abstract boolean canUse();

    /** Whether a running goal keeps going; by default as long as it could start. */
    public boolean canContinueToUse() {
        return canUse();
    }

    /** Whether a goal of a lower priority number may take this one's flags. */
    public boolean isInterruptable() {
        return true;
    }

    public void start() {
    }

    public void stop() {
    }

    /** The stand-in ticks every running goal every tick, so this is only informative. */
    public boolean requiresUpdateEveryTick() {
        return false;
    }

    public void tick() {
    }

    public void setFlags(EnumSet<Flag> flags) {
        this.flags.clear();
        this.flags.addAll(flags);
    }

    public EnumSet<Flag> getFlags() {
        return this.flags;
    }

    public enum Flag {
        MOVE,
        LOOK,
        JUMP,
        TARGET
    }
}

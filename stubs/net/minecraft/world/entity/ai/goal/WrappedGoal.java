// Host stand-in written for this mod, not the host's code: a goal with its priority inside a selector.
package net.minecraft.world.entity.ai.goal;

/**
 * A goal as the selector keeps it: its priority and whether it is running.
 */
public class WrappedGoal {
    private final int priority;
    private final Goal goal;
    private boolean running;

    public WrappedGoal(int priority, Goal goal) {
        this.priority = priority;
        this.goal = goal;
    }

    public int getPriority() {
        return this.priority;
    }

    public Goal getGoal() {
        return this.goal;
    }

    public boolean isRunning() {
        return this.running;
    }

    /** A running goal gives way to one with a lower priority number, if it allows it. */
    public boolean canBeReplacedBy(WrappedGoal other) {
        return this.goal.isInterruptable() && other.priority < this.priority;
    }

    void start() {
        if (!this.running) {
            this.running = true;
            this.goal.start();
        }
    }

    void stop() {
        if (this.running) {
            this.running = false;
            this.goal.stop();
        }
    }
}

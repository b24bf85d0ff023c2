// Host stand-in written for this mod, not the host's code: runs a mob's goals by priority and flags.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;

/**
 * Runs goals by priority (lower number first). A running goal holds its flags; a goal with a
 * lower number that can start takes them from an interruptable holder, which is stopped.
 * Running goals stop once they can no longer continue, and each running goal ticks every tick.
 */
public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

    public void addGoal(int priority, Goal goal) {
        this.availableGoals.add(new WrappedGoal(priority, goal));
    }

    /** Stops (if running) and drops every goal the filter matches. */
    public void removeAllGoals(Predicate<Goal> filter) {
        for (WrappedGoal wrapped : List.copyOf(this.availableGoals)) {
            if (filter.test(wrapped.getGoal())) {
                wrapped.stop();
                this.availableGoals.remove(wrapped);
            }
        }
        releaseStoppedLocks();
    }

    public void tick() {
        // Ending goals first, so their flags are free for this tick's starts.
        for (WrappedGoal wrapped : List.copyOf(this.availableGoals)) {
            if (wrapped.isRunning() && !wrapped.getGoal().canContinueToUse()) {
                wrapped.stop();
            }
        }
        releaseStoppedLocks();

        List<WrappedGoal> byPriority = new ArrayList<>(this.availableGoals);
        byPriority.sort(Comparator.comparingInt(WrappedGoal::getPriority));
        for (WrappedGoal wrapped : byPriority) {
            if (wrapped.isRunning() || !this.availableGoals.contains(wrapped)
                    || !flagsFreeFor(wrapped) || !wrapped.getGoal().canUse()) {
                continue;
            }
            for (Goal.Flag flag : wrapped.getGoal().getFlags()) {
                WrappedGoal holder = this.lockedFlags.get(flag);
                if (holder != null) {
                    holder.stop();
                }
            }
            releaseStoppedLocks();
            for (Goal.Flag flag : wrapped.getGoal().getFlags()) {
                this.lockedFlags.put(flag, wrapped);
            }
            wrapped.start();
        }

        for (WrappedGoal wrapped : List.copyOf(this.availableGoals)) {
            if (wrapped.isRunning()) {
                wrapped.getGoal().tick();
            }
        }
    }

    private boolean flagsFreeFor(WrappedGoal wrapped) {
        for (Goal.Flag flag : wrapped.getGoal().getFlags()) {
            WrappedGoal holder = this.lockedFlags.get(flag);
            if (holder != null && holder.isRunning() && !holder.canBeReplacedBy(wrapped)) {
                return false;
            }
        }
        return true;
    }

    private void releaseStoppedLocks() {
        this.lockedFlags.values().removeIf(holder -> !holder.isRunning() || !this.availableGoals.contains(holder));
    }

    public Set<WrappedGoal> getAvailableGoals() {
        return this.availableGoals;
    }

    public Stream<WrappedGoal> getRunningGoals() {
        return this.availableGoals.stream().filter(WrappedGoal::isRunning);
    }
}

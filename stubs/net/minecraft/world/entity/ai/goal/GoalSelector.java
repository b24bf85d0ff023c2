// Host stand-in written for this mod, not the host's code: runs a mob's goals by priority and flags.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Goals in priority order (lower number first). A goal starts when no running goal of an equal or
 * lower number shares a flag with it, and stops the running ones of a higher number that do.
 */
public class GoalSelector {
    private final List<Goal> goals = new ArrayList<>();

    public void addGoal(int priority, Goal goal) {
        goal.priority = priority;
        goals.add(goal);
        goals.sort(Comparator.comparingInt(g -> g.priority));
    }

    public void removeAllGoals(Predicate<Goal> filter) {
        goals.stream().filter(g -> g.running && filter.test(g)).forEach(GoalSelector::stop);
        goals.removeIf(filter);
    }

    public void tick() {
        goals.stream().filter(g -> g.running && !g.canContinueToUse()).forEach(GoalSelector::stop);
        for (Goal goal : goals) {
            if (goal.running || goals.stream().anyMatch(g -> g.running && g.priority <= goal.priority
                    && !Collections.disjoint(g.flags, goal.flags)) || !goal.canUse()) {
                continue;
            }
            goals.stream().filter(g -> g.running && !Collections.disjoint(g.flags, goal.flags)).forEach(GoalSelector::stop);
            goal.running = true;
            goal.start();
        }
        goals.stream().filter(g -> g.running).forEach(Goal::tick);
    }

    private static void stop(Goal goal) {
        goal.running = false;
        goal.stop();
    }

    /** The goals, in priority order. */
    public List<Goal> getAvailableGoals() {
        return goals;
    }
}

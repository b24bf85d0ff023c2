// Host stand-in written for this mod, not the host's code: the navigation of flying mobs.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/** Reaches its goal in three dimensions; the door and float settings change nothing here. */
public class FlyingPathNavigation extends PathNavigation {
    public FlyingPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    public void setCanOpenDoors(boolean canOpenDoors) {}

    public void setCanFloat(boolean canFloat) {}

    public void setCanPassDoors(boolean canPassDoors) {}

    @Override
    protected boolean in3d() {
        return true;
    }
}

// Host stand-in written for this mod, not the host's code: the game's hit result base.
package net.minecraft.world.phys;

/** What a projectile's path ran into, and where. */
public abstract class HitResult {
    public enum Type { MISS, BLOCK, ENTITY }

    protected final Vec3 location;

    protected HitResult(Vec3 location) {
        this.location = location;
    }

    public Vec3 getLocation() {
        return location;
    }

    public abstract Type getType();
}

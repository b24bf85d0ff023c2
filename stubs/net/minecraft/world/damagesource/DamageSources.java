// Host stand-in written for this mod, not the host's code: the game's damage source factory.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

/** Makes the damage sources entities hurt each other with. */
public class DamageSources {
    private final DamageSource generic = new DamageSource("generic", false, null, null);
    private final DamageSource onFire = new DamageSource("onFire", true, null, null);
    private final DamageSource fall = new DamageSource("fall", false, null, null);
    private final DamageSource drown = new DamageSource("drown", false, null, null);
    private final DamageSource wither = new DamageSource("wither", false, null, null);

    public DamageSource generic() {
        return generic;
    }

    /** Burning: one point a second while an entity is on fire. */
    public DamageSource onFire() {
        return onFire;
    }

    public DamageSource fall() {
        return fall;
    }

    public DamageSource drown() {
        return drown;
    }

    public DamageSource wither() {
        return wither;
    }

    /** A mob's own hit. */
    public DamageSource mobAttack(LivingEntity mob) {
        return new DamageSource("mob", false, mob, mob);
    }

    public DamageSource playerAttack(Player player) {
        return new DamageSource("player", false, player, player);
    }

    /** Magic carried by one entity (a bolt) on behalf of another (its caster, if any). */
    public DamageSource indirectMagic(Entity source, @Nullable Entity indirectEntity) {
        return new DamageSource("indirectMagic", false, source, indirectEntity);
    }
}

// Host stand-in written for this mod, not the host's code: the game's damage source factory.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import org.jetbrains.annotations.Nullable;

public class DamageSources {
    public DamageSource onFire() { return new DamageSource("onFire", null); }
    public DamageSource fall() { return new DamageSource("fall", null); }
    public DamageSource drown() { return new DamageSource("drown", null); }
    public DamageSource wither() { return new DamageSource("wither", null); }
    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource("mob", mob); }

    /**
     * The source argument is dropped, while the game keeps it as the direct entity.
     */
    public DamageSource indirectMagic(Entity source, @Nullable Entity indirectEntity) {
        return new DamageSource("indirectMagic", indirectEntity);
    }
}

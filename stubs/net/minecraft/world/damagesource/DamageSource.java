// Host stand-in written for this mod, not the host's code: the game's damage source.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import org.jetbrains.annotations.Nullable;

/** The entity responsible: a bolt's caster, none for fire, drowning and wither. */
public record DamageSource(String msgId, @Nullable Entity entity) {
    @Nullable
    public Entity getEntity() { return entity; }
}

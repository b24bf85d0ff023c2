// Host stand-in written for this mod, not the host's code: the game's damage source.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

/**
 * Where damage comes from: a kind (msgId), the entity that dealt it directly (a bolt, or the
 * attacker itself) and the entity responsible for it (the bolt's caster).
 */
public class DamageSource {
    private final String msgId;
    private final boolean fire;
    @Nullable
    private final Entity directEntity;
    @Nullable
    private final Entity causingEntity;

    public DamageSource(String msgId, boolean fire, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.msgId = msgId;
        this.fire = fire;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public String getMsgId() {
        return msgId;
    }

    /** The responsible entity; null for damage from the world (fire, falls, drowning). */
    @Nullable
    public Entity getEntity() {
        return causingEntity;
    }

    @Nullable
    public Entity getDirectEntity() {
        return directEntity;
    }

    /** Fire damage, which fire-immune entities ignore. */
    public boolean isFire() {
        return fire;
    }

    @Override
    public String toString() {
        return "DamageSource(" + msgId + ")";
    }
}

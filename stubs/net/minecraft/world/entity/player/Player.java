// Host stand-in written for this mod, not the host's code: the game's player.
package net.minecraft.world.entity.player;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * A player, of the built-in type EntityType.PLAYER. Survival by default; creative and spectator
 * players cannot be hurt.
 */
public abstract class Player extends LivingEntity {
    private boolean creative;
    private boolean spectator;

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    /** Living attributes, attack damage 1 and movement speed 0.1. */
    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes()
                .add(Attributes.ATTACK_DAMAGE, 1.0)
                .add(Attributes.MOVEMENT_SPEED, 0.1);
    }

    public boolean isCreative() {
        return creative;
    }

    /** Stand-in game mode switch. */
    public void setCreative(boolean creative) {
        this.creative = creative;
    }

    public boolean isSpectator() {
        return spectator;
    }

    /** Stand-in game mode switch. */
    public void setSpectator(boolean spectator) {
        this.spectator = spectator;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (creative || spectator) {
            return false;
        }
        return super.hurt(source, amount);
    }
}

// Host stand-in written for this mod, not the host's code: the game's living entity.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

/** Attributes come from the creation event; a type without them fails. */
public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    public int deathTime;
    private int airSupply = 300, invulnerableTime, lastHurtByMobTime;
    private float health, lastHurt;
    @Nullable
    private LivingEntity lastHurtByMob;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = DefaultAttributes.getSupplier(type);
        if (attributes == null) {
            throw new IllegalStateException("No attributes for " + type);
        }
        health = getMaxHealth();
    }

    @Override
    public void tick() {
        baseTick();
        if (!isRemoved()) {
            aiStep();
        }
    }

    /** Adds the hit guard, drowning, the attacker memory, effects and the death countdown. */
    @Override
    public void baseTick() {
        super.baseTick();
        invulnerableTime--;
        if (!level().getFluidState(BlockPos.containing(getX(), getEyeY(), getZ())).is(FluidTags.WATER) || canBreatheUnderwater()) {
            airSupply = Math.min(300, airSupply + 4);
        } else if (--airSupply <= -20) {
            airSupply = 0;
            hurt(damageSources().drown(), 2.0F);
        }
        if (lastHurtByMob != null && (!lastHurtByMob.isAlive() || tickCount - lastHurtByMobTime > 100)) {
            lastHurtByMob = null;
        }
        effects.values().removeIf(effect -> !effect.tick(this));
        if (health <= 0 && !isRemoved()) {
            tickDeath();
        }
    }

    public void aiStep() {
        if (!level().isClientSide() && health > 0) {
            serverAiStep();
        }
        moveStep();
    }

    protected void serverAiStep() {}

    protected void tickDeath() {
        if (++deathTime >= 20 && !level().isClientSide() && !isRemoved()) {
            level().broadcastEntityEvent(this, (byte) 60);
            remove(RemovalReason.KILLED);
        }
    }

    public double getAttributeValue(Attribute attribute) { return attributes.getValue(attribute); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(health, getMaxHealth())); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    @Override
    public boolean isAlive() { return !isRemoved() && health > 0; }

    /** Within 10 ticks of a hit, only the excess of a harder one applies. */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Armor and effects never reduce the amount here, unlike the game; only the 10-tick guard
        // lowers it.
        if (level().isClientSide() || health <= 0 || amount <= 0 || invulnerableTime > 0 && amount <= lastHurt) {
            return false;
        }
        setHealth(health - (invulnerableTime > 0 ? amount - lastHurt : amount));
        invulnerableTime = invulnerableTime > 0 ? invulnerableTime : 10;
        lastHurt = amount;
        if (source.getEntity() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            lastHurtByMobTime = tickCount;
        }
        SoundEvent sound = health <= 0 ? getDeathSound() : getHurtSound(source);
        if (sound != null) {
            playSound(sound, 1.0F, getVoicePitch());
        }
        if (health <= 0) {
            die(source);
        }
        return true;
    }

    /**
     * Empty here, so a death drops no loot or experience, unlike the game.
     */
    public void die(DamageSource source) {}
    @Nullable
    public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    @Nullable
    protected SoundEvent getHurtSound(DamageSource source) { return null; }
    @Nullable
    protected SoundEvent getDeathSound() { return null; }
    public float getVoicePitch() { return 1.0F; }
    protected int getBaseExperienceReward() { return 0; }
    /**
     * A new effect replaces any earlier one of the same kind outright here; the game merges them,
     * keeping the stronger or longer one, and can refuse an effect.
     */
    public boolean addEffect(MobEffectInstance effect, @Nullable Entity source) { effects.put(effect.getEffect(), effect); return true; }
    public boolean hasEffect(MobEffect effect) { return effects.containsKey(effect); }
    /** Nothing is worn here. */
    public ItemStack getItemBySlot(EquipmentSlot slot) { return ItemStack.EMPTY; }
    public boolean canBreatheUnderwater() { return false; }
    /**
     * Always true in this stub; the game ray-traces blocks between the eyes.
     */
    public boolean hasLineOfSight(Entity other) { return true; }

    /** Drops onto the first solid block below; fails in a wall or with no floor above y -64. */
    public boolean randomTeleport(double x, double y, double z, boolean broadcast) {
        BlockPos pos = BlockPos.containing(x, y, z);
        while (pos.getY() > -64 && !level().getBlockState(pos.below()).isSolid()) {
            pos = pos.below();
        }
        if (pos.getY() <= -64 || level().getBlockState(pos).isSolid() || level().getBlockState(BlockPos.containing(x, pos.getY() + 1, z)).isSolid()) {
            return false;
        }
        setPos(x, pos.getY(), z);
        if (broadcast) {
            level().broadcastEntityEvent(this, (byte) 46);
        }
        return true;
    }
}

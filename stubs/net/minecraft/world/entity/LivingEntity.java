// Host stand-in written for this mod, not the host's code: the game's living entity.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * An entity with attributes, health, effects, equipment, air and a death. Its attributes come
 * from DefaultAttributes (the attribute creation event): a type without them cannot be built.
 *
 * Hits follow the game's short guard: after a hit lands, for 10 ticks only a harder hit gets
 * through, and only for the difference.
 */
public abstract class LivingEntity extends Entity {
    private static final int MAX_AIR = 300;
    private static final int HURT_GUARD_TICKS = 20;
    /** Ticks after which the last attacker is forgotten. */
    private static final int LAST_HURT_MEMORY = 100;

    private final AttributeSupplier attributeSupplier;
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private boolean dead;
    public int deathTime;
    private int airSupply = MAX_AIR;
    private int invulnerableTime;
    private float lastHurt;
    @Nullable
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
        if (supplier == null) {
            throw new IllegalStateException("No attributes registered for entity type " + type);
        }
        this.attributeSupplier = supplier;
        this.health = getMaxHealth();
    }

    /** Health, knockback resistance, movement speed and armor at their defaults. */
    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder()
                .add(Attributes.MAX_HEALTH)
                .add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED)
                .add(Attributes.ARMOR);
    }

    // Ticking.

    /** Base upkeep, then (unless removed meanwhile) aiStep, which thinks and moves. */
    @Override
    public void tick() {
        baseTick();
        if (!isRemoved()) {
            aiStep();
        }
    }

    /** Adds the hit guard, air and drowning, effects, the attacker memory and the death countdown. */
    @Override
    public void baseTick() {
        super.baseTick();
        if (invulnerableTime > 0) {
            invulnerableTime--;
        }
        if (isAlive()) {
            tickAir();
        }
        if (lastHurtByMob != null && (!lastHurtByMob.isAlive() || tickCount - lastHurtByMobTimestamp > LAST_HURT_MEMORY)) {
            lastHurtByMob = null;
        }
        for (MobEffectInstance effect : new ArrayList<>(effects.values())) {
            if (!effect.tick(this)) {
                effects.remove(effect.getEffect(), effect);
            }
        }
        if (isDeadOrDying() && !isRemoved()) {
            tickDeath();
        }
    }

    /** Under water without gills: 1 air a tick, then 2 drowning damage every 20 ticks at 0. */
    private void tickAir() {
        if (isUnderWater() && !canBreatheUnderwater()) {
            airSupply--;
            if (airSupply <= -20) {
                airSupply = 0;
                hurt(damageSources().drown(), 2.0F);
            }
        } else if (airSupply < MAX_AIR) {
            airSupply = Math.min(MAX_AIR, airSupply + 4);
        }
    }

    /** Server-side thinking (serverAiStep) while alive, then movement. */
    public void aiStep() {
        if (!level().isClientSide() && !isDeadOrDying()) {
            serverAiStep();
        }
        moveStep();
    }

    protected void serverAiStep() {
    }

    /** Runs each tick once dead: the default removes the body after 20 ticks, on the server. */
    protected void tickDeath() {
        deathTime++;
        if (deathTime >= 20 && !level().isClientSide() && !isRemoved()) {
            level().broadcastEntityEvent(this, (byte) 60);
            remove(RemovalReason.KILLED);
        }
    }

    // Attributes and health.

    /** The entity's value holder for an attribute, or null when its type lacks the attribute. */
    @Nullable
    public AttributeInstance getAttribute(Attribute attribute) {
        AttributeInstance instance = attributes.get(attribute);
        if (instance == null && attributeSupplier.hasAttribute(attribute)) {
            instance = new AttributeInstance(attribute, attributeSupplier.getBaseValue(attribute));
            attributes.put(attribute, instance);
        }
        return instance;
    }

    /** Current value; an attribute the type lacks fails. */
    public double getAttributeValue(Attribute attribute) {
        AttributeInstance instance = getAttribute(attribute);
        if (instance == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute + " on " + getType());
        }
        return instance.getValue();
    }

    public float getHealth() {
        return health;
    }

    /** Kept between 0 and the max health. */
    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public boolean isDeadOrDying() {
        return health <= 0.0F;
    }

    @Override
    public boolean isAlive() {
        return !isRemoved() && health > 0.0F;
    }

    // Damage and death.

    /**
     * Lowers health and reports whether the hit applied. Nothing applies on a client, to the dead,
     * for 0 or less, fire on the fire immune, or a hit no harder than the last one within its
     * guard. A living attacker is remembered; a fatal hit calls die.
     */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide() || isDeadOrDying() || amount <= 0.0F) {
            return false;
        }
        if (source.isFire() && fireImmune()) {
            return false;
        }
        float damage = amount;
        if (invulnerableTime > HURT_GUARD_TICKS / 2) {
            if (amount <= lastHurt) {
                return false;
            }
            damage = amount - lastHurt;
        } else {
            invulnerableTime = HURT_GUARD_TICKS;
        }
        lastHurt = amount;
        if (source.getEntity() instanceof LivingEntity attacker) {
            setLastHurtByMob(attacker);
        }
        setHealth(health - damage);
        if (isDeadOrDying()) {
            SoundEvent sound = getDeathSound();
            if (sound != null) {
                playSound(sound, 1.0F, getVoicePitch());
            }
            die(source);
        } else {
            SoundEvent sound = getHurtSound(source);
            if (sound != null) {
                playSound(sound, 1.0F, getVoicePitch());
            }
        }
        return true;
    }

    /** Marks the death; runs once. */
    public void die(DamageSource source) {
        if (isRemoved() || dead) {
            return;
        }
        dead = true;
    }

    /** Falls past 3 blocks hurt 1 per block, rounded up. */
    @Override
    protected boolean causeFallDamage(float fallDistance) {
        int damage = (int) Math.ceil(fallDistance - 3.0F);
        return damage > 0 && hurt(damageSources().fall(), damage);
    }

    @Nullable
    public LivingEntity getLastHurtByMob() {
        return lastHurtByMob;
    }

    public void setLastHurtByMob(@Nullable LivingEntity mob) {
        this.lastHurtByMob = mob;
        this.lastHurtByMobTimestamp = tickCount;
    }

    @Nullable
    protected SoundEvent getHurtSound(DamageSource source) {
        return null;
    }

    @Nullable
    protected SoundEvent getDeathSound() {
        return null;
    }

    public float getVoicePitch() {
        return 1.0F;
    }

    protected int getBaseExperienceReward() {
        return 0;
    }

    /** XP a kill awards. */
    public int getExperienceReward() {
        return getBaseExperienceReward();
    }

    // Effects.

    public boolean addEffect(MobEffectInstance effect) {
        return addEffect(effect, null);
    }

    /** Applies an effect; one already running stays unless the new one is stronger or lasts longer. */
    public boolean addEffect(MobEffectInstance effect, @Nullable Entity source) {
        MobEffectInstance current = effects.get(effect.getEffect());
        if (current != null && (effect.getAmplifier() < current.getAmplifier()
                || effect.getAmplifier() == current.getAmplifier() && effect.getDuration() <= current.getDuration())) {
            return false;
        }
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean hasEffect(MobEffect effect) {
        return effects.containsKey(effect);
    }

    @Nullable
    public MobEffectInstance getEffect(MobEffect effect) {
        return effects.get(effect);
    }

    // Equipment, air, sight, teleport.

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public boolean canBreatheUnderwater() {
        return false;
    }

    public int getAirSupply() {
        return airSupply;
    }

    /** Open air everywhere: always true. */
    public boolean hasLineOfSight(Entity other) {
        return true;
    }

    /**
     * Moves to x, z at the first free spot found going down from y: the block below solid, the
     * blocks the body fills not. False, staying put, when there is none above the world's bottom
     * (y -64). With broadcast, the level hears entity event 46.
     */
    public boolean randomTeleport(double x, double y, double z, boolean broadcast) {
        BlockPos start = BlockPos.containing(x, y, z);
        int blockY = start.getY();
        while (blockY > -64 && !level().getBlockState(new BlockPos(start.getX(), blockY - 1, start.getZ())).isSolid()) {
            blockY--;
        }
        if (blockY <= -64) {
            return false;
        }
        int bodyBlocks = Math.max(1, (int) Math.ceil(getBbHeight()));
        for (int dy = 0; dy < bodyBlocks; dy++) {
            if (level().getBlockState(new BlockPos(start.getX(), blockY + dy, start.getZ())).isSolid()) {
                return false;
            }
        }
        setPos(x, blockY, z);
        if (broadcast) {
            level().broadcastEntityEvent(this, (byte) 46);
        }
        return true;
    }

    // Saving.

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putFloat("Health", health);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        if (tag.contains("Health")) {
            setHealth(tag.getFloat("Health"));
        }
    }
}

// Host stand-in written for this mod, not the host's code: the game's entity base class.
package net.minecraft.world.entity;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Anything that lives in a level: position, rotation, a box from its type's size, movement with
 * simple gravity onto solid blocks, synced fields, fire, saving and removal.
 *
 * Rotation follows the game: yaw 0 faces +Z, yaw 90 faces -X; pitch 90 looks straight down.
 */
public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private static final DamageSources DAMAGE_SOURCES = new DamageSources();
    private static final double GRAVITY = 0.08;

    private final EntityType<?> type;
    private final Level level;
    private final int id = NEXT_ID.incrementAndGet();
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    public int tickCount;
    /** Set when a hit changed this entity's motion, so it would be sent to its client. */
    public boolean hurtMarked;

    private Vec3 position = Vec3.ZERO;
    private AABB bb;
    private float yRot;
    private float xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean onGround;
    private boolean noGravity;
    protected float fallDistance;
    private int remainingFireTicks;
    @Nullable
    private Component customName;
    @Nullable
    private RemovalReason removalReason;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.bb = makeBoundingBox(0.0, 0.0, 0.0);
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    /** Defines this entity's synced fields; called once, from the constructor. */
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    public Level level() {
        return level;
    }

    public EntityType<?> getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public RandomSource getRandom() {
        return random;
    }

    // Ticking.

    /** One game tick: base upkeep (fire, tick count), then movement. */
    public void tick() {
        baseTick();
        moveStep();
    }

    /** Counts the tick, puts out fire in water, and burns: 1 damage a second unless fire immune. */
    public void baseTick() {
        tickCount++;
        if (isInWater()) {
            remainingFireTicks = 0;
        }
        if (remainingFireTicks > 0) {
            if (fireImmune()) {
                remainingFireTicks = Math.max(0, remainingFireTicks - 4);
            } else {
                if (remainingFireTicks % 20 == 0 && !level.isClientSide()) {
                    hurt(damageSources().onFire(), 1.0F);
                }
                remainingFireTicks--;
            }
        }
    }

    /**
     * Moves by the delta movement: gravity 0.08 a tick unless noGravity, a stop on top of the
     * first solid block the feet pass on the way down (onGround), then drag.
     */
    protected void moveStep() {
        Vec3 motion = deltaMovement;
        if (!noGravity) {
            motion = motion.add(0.0, -GRAVITY, 0.0);
        }
        double x = position.x + motion.x;
        double y = position.y + motion.y;
        double z = position.z + motion.z;
        boolean landed = false;
        if (motion.y < 0.0) {
            int column = (int) Math.floor(x);
            int row = (int) Math.floor(z);
            for (int blockY = (int) Math.floor(position.y) - 1; blockY >= (int) Math.floor(y); blockY--) {
                if (level.getBlockState(new BlockPos(column, blockY, row)).isSolid()) {
                    y = blockY + 1;
                    landed = true;
                    break;
                }
            }
        }
        double movedY = y - position.y;
        setPos(x, y, z);
        onGround = landed;
        BlockPos below = BlockPos.containing(x, y - 0.2, z);
        checkFallDamage(movedY, onGround, level.getBlockState(below), below);
        double drag = onGround ? 0.546 : 0.91;
        deltaMovement = new Vec3(motion.x * drag, landed ? 0.0 : motion.y * 0.98, motion.z * drag);
    }

    /** Falls add up; landing turns the fall into damage (see causeFallDamage). */
    protected void checkFallDamage(double y, boolean onGround, BlockState state, BlockPos pos) {
        if (onGround) {
            if (fallDistance > 0.0F) {
                causeFallDamage(fallDistance);
            }
            fallDistance = 0.0F;
        } else if (y < 0.0) {
            fallDistance -= (float) y;
        }
    }

    /** Hurts this entity for a fall; plain entities take no fall damage. */
    protected boolean causeFallDamage(float fallDistance) {
        return false;
    }

    // Position and rotation.

    public Vec3 position() {
        return position;
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    /** Height at a fraction of the body: 0.5 is mid-height. */
    public double getY(double scale) {
        return position.y + getBbHeight() * scale;
    }

    public float getEyeHeight() {
        return type.eyeHeight;
    }

    public double getEyeY() {
        return position.y + getEyeHeight();
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(position.x, position.y, position.z);
    }

    /** Places the feet here; the box follows. */
    public void setPos(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
        this.bb = makeBoundingBox(x, y, z);
    }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public void moveTo(double x, double y, double z) {
        setPos(x, y, z);
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return xRot;
    }

    /** Unit vector of where this entity faces. */
    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public AABB getBoundingBox() {
        return bb;
    }

    private AABB makeBoundingBox(double x, double y, double z) {
        double half = type.getWidth() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + type.getHeight(), z + half);
    }

    public float getBbWidth() {
        return type.getWidth();
    }

    public float getBbHeight() {
        return type.getHeight();
    }

    public double distanceToSqr(double x, double y, double z) {
        double dx = position.x - x;
        double dy = position.y - y;
        double dz = position.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceToSqr(Entity other) {
        return distanceToSqr(other.getX(), other.getY(), other.getZ());
    }

    /** Between the two positions (feet), in blocks. */
    public float distanceTo(Entity other) {
        return (float) Math.sqrt(distanceToSqr(other));
    }

    // Movement.

    public boolean onGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }

    /** Adds to the current motion. */
    public void push(double x, double y, double z) {
        setDeltaMovement(deltaMovement.add(x, y, z));
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }

    /** The block at the feet holds water. */
    public boolean isInWater() {
        return level.getFluidState(blockPosition()).is(FluidTags.WATER);
    }

    /** The block at the eyes holds water. */
    public boolean isUnderWater() {
        return level.getFluidState(BlockPos.containing(position.x, getEyeY(), position.z)).is(FluidTags.WATER);
    }

    // Fire.

    /** Sets the entity alight for at least this long; a longer fire already burning stays. */
    public void igniteForSeconds(float seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20.0F));
    }

    public int getRemainingFireTicks() {
        return remainingFireTicks;
    }

    /** Burning; a fire-immune entity never is. */
    public boolean isOnFire() {
        return !fireImmune() && remainingFireTicks > 0;
    }

    public boolean fireImmune() {
        return type.fireImmune();
    }

    // Damage.

    public DamageSources damageSources() {
        return DAMAGE_SOURCES;
    }

    /** Plain entities cannot be hurt. */
    public boolean hurt(DamageSource source, float amount) {
        return false;
    }

    // Removal.

    public boolean isAlive() {
        return !isRemoved();
    }

    public boolean isRemoved() {
        return removalReason != null;
    }

    @Nullable
    public RemovalReason getRemovalReason() {
        return removalReason;
    }

    /** Marks the entity removed; the level drops it on its next tick. The first reason stays. */
    public void remove(RemovalReason reason) {
        if (removalReason == null) {
            removalReason = reason;
        }
    }

    public void discard() {
        remove(RemovalReason.DISCARDED);
    }

    public enum RemovalReason {
        KILLED,
        DISCARDED
    }

    // Names, sounds, tracking, events.

    public Component getName() {
        return customName != null ? customName : type.getDescription();
    }

    public Component getDisplayName() {
        return getName();
    }

    public void setCustomName(@Nullable Component name) {
        this.customName = name;
    }

    @Nullable
    public Component getCustomName() {
        return customName;
    }

    /** Plays at this entity's position for everyone nearby. */
    public void playSound(SoundEvent sound, float volume, float pitch) {
        level.playSound(null, position.x, position.y, position.z, sound, getSoundSource(), volume, pitch);
    }

    public SoundSource getSoundSource() {
        return SoundSource.NEUTRAL;
    }

    /** A player came into tracking range. */
    public void startSeenByPlayer(ServerPlayer player) {
    }

    /** A player left tracking range, or this entity was removed. */
    public void stopSeenByPlayer(ServerPlayer player) {
    }

    /** An event the server broadcast for this entity, delivered on a client. */
    public void handleEntityEvent(byte id) {
    }

    // Saving.

    /** Writes position, fire, then the subclass data. */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.putDouble("PosX", position.x);
        tag.putDouble("PosY", position.y);
        tag.putDouble("PosZ", position.z);
        tag.putFloat("Yaw", yRot);
        tag.putInt("Fire", remainingFireTicks);
        tag.putBoolean("NoGravity", noGravity);
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        moveTo(tag.getDouble("PosX"), tag.getDouble("PosY"), tag.getDouble("PosZ"), tag.getFloat("Yaw"), 0.0F);
        remainingFireTicks = tag.getInt("Fire");
        noGravity = tag.getBoolean("NoGravity");
        readAdditionalSaveData(tag);
    }

    protected void addAdditionalSaveData(CompoundTag tag) {
    }

    protected void readAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "#" + id + position;
    }
}

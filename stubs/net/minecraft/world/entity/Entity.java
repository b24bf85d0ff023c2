// Host stand-in written for this mod, not the host's code: the game's entity base class.
package net.minecraft.world.entity;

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

/** Yaw 0 faces +Z. */
public abstract class Entity {
    private static final DamageSources DAMAGE_SOURCES = new DamageSources();
    private final EntityType<?> type;
    private final Level level;
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    public int tickCount;
    public boolean hurtMarked;
    private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
    private AABB bb;
    private float yRot;
    private boolean onGround, noGravity, removed;
    private int remainingFireTicks;
    private double fallDistance;
    @Nullable
    private Component customName;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        setPos(0, 0, 0);
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    public Level level() { return level; }
    public EntityType<?> getType() { return type; }
    public RandomSource getRandom() { return random; }
    public void tick() { baseTick(); moveStep(); }

    public void baseTick() {
        tickCount++;
        // Water and rain never put out fire in this stub, unlike the game; only this countdown
        // ends a burn, with one damage each time the count is a multiple of 20.
        if (remainingFireTicks > 0 && remainingFireTicks-- % 20 == 0 && !type.fireImmune() && !level.isClientSide()) {
            hurt(DAMAGE_SOURCES.onFire(), 1.0F);
        }
    }

    /** Gravity unless noGravity, a stop on the first solid block below the feet, then drag. */
    protected void moveStep() {
        // Only falling meets blocks here: sideways and upward motion pass through walls and
        // ceilings, which the game collides against.
        Vec3 m = noGravity ? deltaMovement : deltaMovement.add(0, -0.08, 0);
        double y = position.y + m.y;
        onGround = false;
        for (int blockY = (int) Math.floor(position.y) - 1; m.y < 0 && !onGround && blockY >= Math.floor(y); blockY--) {
            if (level.getBlockState(BlockPos.containing(position.x + m.x, blockY, position.z + m.z)).isSolid()) {
                y = blockY + 1;
                onGround = true;
            }
        }
        BlockPos below = BlockPos.containing(position.x + m.x, y - 1, position.z + m.z);
        checkFallDamage(y - position.y, onGround, level.getBlockState(below), below);
        setPos(position.x + m.x, y, position.z + m.z);
        double drag = onGround ? 0.546 : 0.91;
        deltaMovement = new Vec3(m.x * drag, onGround ? 0 : m.y * 0.98, m.z * drag);
    }

    /** Counts the fall; on landing, each block past the third hurts 1. */
    protected void checkFallDamage(double y, boolean onGround, BlockState state, BlockPos pos) {
        fallDistance -= Math.min(y, 0);
        if (!onGround) return;
        if (fallDistance > 3 && !level.isClientSide()) hurt(DAMAGE_SOURCES.fall(), (float) Math.ceil(fallDistance - 3));
        fallDistance = 0;
    }
    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public double getY(double scale) { return position.y + type.getHeight() * scale; }
    public double getEyeY() { return position.y + type.getEyeHeight(); }
    public BlockPos blockPosition() { return BlockPos.containing(position); }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
        double half = type.getWidth() / 2.0;
        bb = new AABB(x - half, y, z - half, x + half, y + type.getHeight(), z + half);
    }

    /**
     * The pitch argument is dropped here, so getLookAngle stays level, whereas the game keeps
     * pitch and tilts the look vector by it.
     */
    public void moveTo(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); this.yRot = yRot; }
    public void moveTo(double x, double y, double z) { setPos(x, y, z); }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }

    public Vec3 getLookAngle() {
        double yaw = Math.toRadians(yRot);
        return new Vec3(-Math.sin(yaw), 0, Math.cos(yaw));
    }

    public AABB getBoundingBox() { return bb; }
    public float getBbWidth() { return type.getWidth(); }
    public float getBbHeight() { return type.getHeight(); }
    public double distanceToSqr(Entity other) { return position.subtract(other.position).lengthSqr(); }
    public float distanceTo(Entity other) { return (float) Math.sqrt(distanceToSqr(other)); }
    public boolean onGround() { return onGround; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
    public void push(double x, double y, double z) { deltaMovement = deltaMovement.add(x, y, z); }
    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
    public boolean isInWater() { return level.getFluidState(blockPosition()).is(FluidTags.WATER); }
    public void igniteForSeconds(float seconds) { remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20)); }
    public int getRemainingFireTicks() { return remainingFireTicks; }
    public DamageSources damageSources() { return DAMAGE_SOURCES; }
    public boolean hurt(DamageSource source, float amount) { return false; }
    public boolean isAlive() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void remove(RemovalReason reason) { removed = true; }
    public void discard() { remove(RemovalReason.DISCARDED); }
    public enum RemovalReason { KILLED, DISCARDED }

    public Component getDisplayName() {
        return customName != null ? customName : Component.translatable(type.getDescriptionId());
    }

    public void setCustomName(@Nullable Component name) { customName = name; }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        level.playSound(null, position.x, position.y, position.z, sound, SoundSource.NEUTRAL, volume, pitch);
    }

    public void startSeenByPlayer(ServerPlayer player) {}
    public void stopSeenByPlayer(ServerPlayer player) {}

    /** A server event for this entity, delivered on a client. */
    public void handleEntityEvent(byte id) {}
    /**
     * Only subclass data is written here; the game also saves position, motion, rotation, fire and
     * other base fields, none of which load restores in this stub.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) { addAdditionalSaveData(tag); return tag; }
    public void load(CompoundTag tag) { readAdditionalSaveData(tag); }
    protected void addAdditionalSaveData(CompoundTag tag) {}
    protected void readAdditionalSaveData(CompoundTag tag) {}
}

// Host stand-in written for this mod, not the host's code: a world of entities and blocks, server or client side.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

/**
 * Entities in a list, ticked once per {@link #tick()}; blocks in a map (air where nothing was
 * set); light, time of day and difficulty as plain fields. Particles, sounds and entity events
 * are recorded in lists that tests and the host read. A client-side level stands for what a
 * client sees.
 */
public class Level {
    /** A particle call: one for addParticle, count for sendParticles. */
    public record ParticleCall(ParticleOptions options, double x, double y, double z, int count) {
    }

    public record SoundCall(SoundEvent sound, double x, double y, double z) {
    }

    public record EntityEventCall(Entity entity, byte id) {
    }

    /** How far the sky light drops at night. */
    private static final int NIGHT_SKY_DARKEN = 11;
    /** How far above a block canSeeSky looks for a roof. */
    private static final int SKY_CHECK_HEIGHT = 64;

    public final RandomSource random = RandomSource.create();
    public final List<ParticleCall> particles = new ArrayList<>();
    public final List<SoundCall> sounds = new ArrayList<>();
    public final List<EntityEventCall> entityEvents = new ArrayList<>();

    public int skyLight = 15;
    public int blockLight = 0;
    public boolean day = true;
    public Difficulty difficulty = Difficulty.NORMAL;

    private final boolean clientSide;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    /** The players each tracked entity is currently seen by. */
    private final Map<Entity, Set<ServerPlayer>> seenBy = new HashMap<>();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    // Entities.

    /** Adds the entity (false if it is already here) and lets nearby players see it. */
    public boolean addFreshEntity(Entity entity) {
        if (entities.contains(entity)) {
            return false;
        }
        entities.add(entity);
        if (entity instanceof Player) {
            updateTracking();
        } else {
            updateTracking(entity);
        }
        return true;
    }

    /** Ticks every entity once, drops the removed ones, then updates who sees whom. */
    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) {
                entity.tick();
            }
        }
        for (Entity entity : List.copyOf(entities)) {
            if (entity.isRemoved()) {
                updateTracking(entity);
                seenBy.remove(entity);
                entities.remove(entity);
            }
        }
        updateTracking();
    }

    public List<Entity> getEntities() {
        return Collections.unmodifiableList(entities);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntitiesOfClass(type, box, entity -> true);
    }

    /** Entities of the class, not removed, whose box meets the given box and that pass the filter. */
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (!entity.isRemoved() && type.isInstance(entity) && entity.getBoundingBox().intersects(box)) {
                T match = type.cast(entity);
                if (filter.test(match)) {
                    found.add(match);
                }
            }
        }
        return found;
    }

    /** The players in this level that are not removed. */
    public List<Player> players() {
        List<Player> players = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity instanceof Player player && !player.isRemoved()) {
                players.add(player);
            }
        }
        return players;
    }

    // Tracking: which server players see which entities.

    private void updateTracking() {
        for (Entity entity : List.copyOf(entities)) {
            updateTracking(entity);
        }
    }

    /**
     * A server player within the entity type's tracking range (horizontal, range * 16 blocks)
     * starts seeing a non-player entity; one that leaves the range or the level, or sees the
     * entity removed, stops.
     */
    private void updateTracking(Entity entity) {
        if (clientSide || entity instanceof Player) {
            return;
        }
        Set<ServerPlayer> seen = seenBy.computeIfAbsent(entity, e -> new LinkedHashSet<>());
        Set<ServerPlayer> inRange = new LinkedHashSet<>();
        if (!entity.isRemoved()) {
            double range = entity.getType().clientTrackingRange() * 16.0;
            for (Player player : players()) {
                double dx = player.getX() - entity.getX();
                double dz = player.getZ() - entity.getZ();
                if (player instanceof ServerPlayer serverPlayer && dx * dx + dz * dz <= range * range) {
                    inRange.add(serverPlayer);
                }
            }
        }
        for (ServerPlayer player : List.copyOf(seen)) {
            if (!inRange.contains(player)) {
                seen.remove(player);
                entity.stopSeenByPlayer(player);
            }
        }
        for (ServerPlayer player : inRange) {
            if (seen.add(player)) {
                entity.startSeenByPlayer(player);
            }
        }
    }

    // Blocks, fluids, light.

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /** Places the state (air clears the block). */
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        if (state.isAir()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        return true;
    }

    public FluidState getFluidState(BlockPos pos) {
        return getBlockState(pos).getFluidState();
    }

    /** The brighter of sky light (dimmed at night) and block light. */
    public int getMaxLocalRawBrightness(BlockPos pos) {
        int skyDarken = day ? 0 : NIGHT_SKY_DARKEN;
        return Math.max(0, Math.max(skyLight - skyDarken, blockLight));
    }

    public boolean isDay() {
        return day;
    }

    /** True when no solid block stands at the position or in the 64 blocks above it. */
    public boolean canSeeSky(BlockPos pos) {
        for (int dy = 0; dy <= SKY_CHECK_HEIGHT; dy++) {
            if (getBlockState(new BlockPos(pos.getX(), pos.getY() + dy, pos.getZ())).isSolid()) {
                return false;
            }
        }
        return true;
    }

    public Difficulty getDifficulty() {
        return difficulty;
    }

    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        return new DifficultyInstance(difficulty);
    }

    // Recorded effects.

    public void addParticle(ParticleOptions options, double x, double y, double z,
                            double xSpeed, double ySpeed, double zSpeed) {
        particles.add(new ParticleCall(options, x, y, z, 1));
    }

    public void playSound(@Nullable Player except, double x, double y, double z, SoundEvent sound,
                          SoundSource source, float volume, float pitch) {
        sounds.add(new SoundCall(sound, x, y, z));
    }

    /** Plays at the centre of the block. */
    public void playSound(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source,
                          float volume, float pitch) {
        playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    /** Recorded on the server side; the host delivers it to the entity's client copy. */
    public void broadcastEntityEvent(Entity entity, byte id) {
        if (!clientSide) {
            entityEvents.add(new EntityEventCall(entity, id));
        }
    }
}

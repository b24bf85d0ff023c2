// Host stand-in written for this mod, not the host's code: a world of entities and blocks, server or client side.
package net.minecraft.world.level;

import java.util.ArrayList;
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

/** Entities in a list, blocks in a map (air by default); particles, sounds and entity events are recorded. */
public class Level {
    /** count is 1 for addParticle. */
    public record ParticleCall(ParticleOptions options, double x, double y, double z, int count) {
    }

    public record SoundCall(SoundEvent sound, double x, double y, double z) {
    }

    public record EntityEventCall(Entity entity, byte id) {
    }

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
    /** The server players each entity is seen by. */
    private final Map<Entity, Set<ServerPlayer>> seenBy = new HashMap<>();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        if (entity instanceof Player) {
            updateTracking();
        } else {
            track(entity);
        }
        return true;
    }

    /** Ticks every entity once, updates who sees whom, then drops the removed ones. */
    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) {
                entity.tick();
            }
        }
        updateTracking();
        entities.removeIf(Entity::isRemoved);
        seenBy.keySet().removeIf(Entity::isRemoved);
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntitiesOfClass(type, box, entity -> true);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(e -> !e.isRemoved() && type.isInstance(e) && e.getBoundingBox().intersects(box))
                .map(type::cast).filter(filter).toList();
    }

    public List<Player> players() {
        return entities.stream().filter(e -> e instanceof Player && !e.isRemoved()).map(e -> (Player) e).toList();
    }

    private void updateTracking() {
        List.copyOf(entities).forEach(this::track);
    }

    /** A non-player entity is seen by the server players within its type's tracking range * 16 blocks, horizontally. */
    private void track(Entity entity) {
        if (clientSide || entity instanceof Player) {
            return;
        }
        Set<ServerPlayer> seen = seenBy.computeIfAbsent(entity, e -> new LinkedHashSet<>());
        for (ServerPlayer player : List.copyOf(seen)) {
            if (!inRange(entity, player)) {
                seen.remove(player);
                entity.stopSeenByPlayer(player);
            }
        }
        for (Player player : players()) {
            if (player instanceof ServerPlayer serverPlayer && inRange(entity, player) && seen.add(serverPlayer)) {
                entity.startSeenByPlayer(serverPlayer);
            }
        }
    }

    private static boolean inRange(Entity entity, Player player) {
        double dx = player.getX() - entity.getX();
        double dz = player.getZ() - entity.getZ();
        // The game also caps this range by the server's view distance.
        double range = entity.getType().clientTrackingRange() * 16.0;
        return !entity.isRemoved() && !player.isRemoved() && dx * dx + dz * dz <= range * range;
    }

    public BlockState getBlockState(BlockPos pos) {
        // Any position that was never set reads as air, with no world height limit or chunk
        // loading as in the game.
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public void setBlockAndUpdate(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    public FluidState getFluidState(BlockPos pos) {
        return getBlockState(pos).getFluidState();
    }

    /** The brighter of sky light (11 lower at night) and block light. */
    public int getMaxLocalRawBrightness(BlockPos pos) {
        // Night takes a flat 11 off sky light, while the game's sky darkening changes gradually
        // with the time of day and with weather.
        return Math.max(day ? skyLight : skyLight - 11, blockLight);
    }

    public boolean isDay() {
        return day;
    }

    /** No solid block at the position or up to 64 blocks above it. */
    public boolean canSeeSky(BlockPos pos) {
        // Only the 65 blocks from the position upward are scanned, while the game checks the whole
        // column through its heightmap.
        for (int dy = 0; dy <= 64; dy++) {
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
        // The game also weighs the time of day, the chunk's inhabited time and the moon phase, but
        // this instance carries only the difficulty.
        return new DifficultyInstance(difficulty);
    }

    public void addParticle(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        // This is recorded on either side, while in the game a server level shows nothing for this
        // call.
        particles.add(new ParticleCall(options, x, y, z, 1));
    }

    public void playSound(@Nullable Player except, double x, double y, double z, SoundEvent sound,
                          SoundSource source, float volume, float pitch) {
        sounds.add(new SoundCall(sound, x, y, z));
    }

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

package com.mivolia.majesticbestiary.entity;

import com.mivolia.majesticbestiary.config.BestiaryConfig;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;

/**
 * Base for the seven animal mobs, the ones with natural-spawn toggles in BestiaryConfig. When
 * one spawns naturally, clients show a short burst of particles around it, if their own
 * showAnimalSpawnParticles setting allows it.
 */
public abstract class BestiaryAnimal extends BestiaryMonster {
    /** Entity event for the spawn burst. Vanilla living entities do not use this id. */
    public static final byte SPAWN_PARTICLES_EVENT = (byte) 101;
    private static final int SPAWN_PARTICLES = 20;

    /**
     * Set by a natural spawn, cleared once the event is sent. Not saved: a mob reloaded from disk
     * has long since spawned.
     */
    private boolean spawnBurstPending;

    protected BestiaryAnimal(EntityType<? extends Monster> type, Level level, String animationSet) {
        super(type, level, animationSet);
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty,
            MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
        SpawnGroupData data = super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
        // Spawn eggs, commands and summons stay quiet. The event is only noted here: finalizeSpawn
        // runs before the mob is added to the level, when no client tracks it yet to receive it.
        if (spawnType == MobSpawnType.NATURAL && !this.level().isClientSide()) {
            this.spawnBurstPending = true;
        }
        return data;
    }

    @Override
    public void tick() {
        super.tick();
        // The first server tick comes after the mob was added, so the clients around it get the
        // event.
        if (this.spawnBurstPending && !this.level().isClientSide()) {
            this.spawnBurstPending = false;
            this.level().broadcastEntityEvent(this, SPAWN_PARTICLES_EVENT);
        }
    }

    @Override
    public void handleEntityEvent(byte id) {
        if (id != SPAWN_PARTICLES_EVENT) {
            super.handleEntityEvent(id);
            return;
        }
        // The CLIENT config is loaded on the physical client alone, so it is read on the client
        // side only, never on a server. With the setting off the event is simply dropped.
        if (this.level().isClientSide() && BestiaryConfig.SHOW_ANIMAL_SPAWN_PARTICLES.get()) {
            for (int i = 0; i < SPAWN_PARTICLES; i++) {
                // Spread over the whole body: across its width and from feet to top.
                double x = this.getX() + (this.random.nextDouble() - 0.5) * this.getBbWidth() * 1.5;
                double y = this.getY() + this.random.nextDouble() * this.getBbHeight();
                double z = this.getZ() + (this.random.nextDouble() - 0.5) * this.getBbWidth() * 1.5;
                this.level().addParticle(ParticleTypes.HAPPY_VILLAGER, x, y, z, 0.0, 0.05, 0.0);
            }
        }
    }
}

// Host stand-in written for this mod, not the host's code: the particle types the mod shows.
package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** Each type is registered as minecraft:<name> when this class loads. */
public final class ParticleTypes {
    /**
     * Unlike the game, which builds this type with codecs for its options, this one has none.
     */
    public static final ParticleType<BlockParticleOption> BLOCK = register("block", new ParticleType<>());
    public static final SimpleParticleType
            CRIT = register("crit"),
            DAMAGE_INDICATOR = register("damage_indicator"),
            ELECTRIC_SPARK = register("electric_spark"),
            ENCHANT = register("enchant"),
            END_ROD = register("end_rod"),
            EXPLOSION = register("explosion"),
            EXPLOSION_EMITTER = register("explosion_emitter"),
            FLAME = register("flame"),
            FLASH = register("flash"),
            HAPPY_VILLAGER = register("happy_villager"),
            LARGE_SMOKE = register("large_smoke"),
            LAVA = register("lava"),
            PORTAL = register("portal"),
            SMALL_FLAME = register("small_flame"),
            SMOKE = register("smoke"),
            SOUL_FIRE_FLAME = register("soul_fire_flame"),
            SWEEP_ATTACK = register("sweep_attack"),
            WITCH = register("witch");

    /**
     * Unlike the game, which gives each simple type an override-limiter flag, this one is made
     * without one.
     */
    private static SimpleParticleType register(String name) {
        return register(name, new SimpleParticleType());
    }

    private static <T extends ParticleType<?>> T register(String name, T type) {
        BuiltInRegistries.PARTICLE_TYPE.register(ResourceLocation.withDefaultNamespace(name), type);
        return type;
    }
}

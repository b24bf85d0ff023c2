// Host stand-in written for this mod, not the host's code: the game sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

/** Each sound is known as minecraft:<constant name in lowercase>. */
public final class SoundEvents {
    public static final SoundEvent ANVIL_LAND = sound("anvil_land");
    public static final SoundEvent BEACON_ACTIVATE = sound("beacon_activate");
    public static final SoundEvent BLAZE_SHOOT = sound("blaze_shoot");
    public static final SoundEvent CHAIN_HIT = sound("chain_hit");
    public static final SoundEvent ENDERMAN_TELEPORT = sound("enderman_teleport");
    public static final SoundEvent ENDER_DRAGON_GROWL = sound("ender_dragon_growl");
    public static final SoundEvent EVOKER_AMBIENT = sound("evoker_ambient");
    public static final SoundEvent EVOKER_CAST_SPELL = sound("evoker_cast_spell");
    public static final SoundEvent EVOKER_DEATH = sound("evoker_death");
    public static final SoundEvent EVOKER_HURT = sound("evoker_hurt");
    public static final SoundEvent EVOKER_PREPARE_SUMMON = sound("evoker_prepare_summon");
    public static final Holder<SoundEvent> GENERIC_EXPLODE = Holder.direct(sound("generic_explode"));
    public static final SoundEvent GOAT_AMBIENT = sound("goat_ambient");
    public static final SoundEvent GOAT_DEATH = sound("goat_death");
    public static final SoundEvent GOAT_HURT = sound("goat_hurt");
    public static final SoundEvent IRON_GOLEM_DEATH = sound("iron_golem_death");
    public static final SoundEvent IRON_GOLEM_HURT = sound("iron_golem_hurt");
    public static final SoundEvent LIGHTNING_BOLT_THUNDER = sound("lightning_bolt_thunder");
    public static final SoundEvent PLAYER_ATTACK_SWEEP = sound("player_attack_sweep");
    public static final SoundEvent RAVAGER_AMBIENT = sound("ravager_ambient");
    public static final SoundEvent RAVAGER_DEATH = sound("ravager_death");
    public static final SoundEvent RAVAGER_HURT = sound("ravager_hurt");
    public static final SoundEvent SKELETON_AMBIENT = sound("skeleton_ambient");
    public static final SoundEvent SKELETON_DEATH = sound("skeleton_death");
    public static final SoundEvent SKELETON_HURT = sound("skeleton_hurt");
    public static final SoundEvent STONE_BREAK = sound("stone_break");
    public static final SoundEvent STONE_HIT = sound("stone_hit");
    public static final SoundEvent STONE_STEP = sound("stone_step");
    public static final SoundEvent TRIDENT_HIT_GROUND = sound("trident_hit_ground");
    public static final SoundEvent WARDEN_AMBIENT = sound("warden_ambient");
    public static final SoundEvent WARDEN_DEATH = sound("warden_death");
    public static final SoundEvent WOLF_DEATH = sound("wolf_death");
    public static final SoundEvent WOLF_GROWL = sound("wolf_growl");
    public static final SoundEvent WOLF_HURT = sound("wolf_hurt");
    public static final SoundEvent WOOD_BREAK = sound("wood_break");
    public static final SoundEvent WOOD_STEP = sound("wood_step");

    private SoundEvents() {
    }

    private static SoundEvent sound(String name) {
        return new SoundEvent(ResourceLocation.withDefaultNamespace(name));
    }
}

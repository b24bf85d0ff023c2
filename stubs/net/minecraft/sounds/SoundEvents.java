// Host stand-in written for this mod, not the host's code: the game sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    /**
     * A direct holder here, not a registry reference as in the game.
     */
    public static final Holder<SoundEvent> GENERIC_EXPLODE = Holder.direct(sound("generic_explode"));
    public static final SoundEvent
            ANVIL_LAND = sound("anvil_land"),
            BEACON_ACTIVATE = sound("beacon_activate"),
            BLAZE_SHOOT = sound("blaze_shoot"),
            CHAIN_HIT = sound("chain_hit"),
            ENDERMAN_TELEPORT = sound("enderman_teleport"),
            ENDER_DRAGON_GROWL = sound("ender_dragon_growl"),
            EVOKER_AMBIENT = sound("evoker_ambient"),
            EVOKER_CAST_SPELL = sound("evoker_cast_spell"),
            EVOKER_DEATH = sound("evoker_death"),
            EVOKER_HURT = sound("evoker_hurt"),
            EVOKER_PREPARE_SUMMON = sound("evoker_prepare_summon"),
            GOAT_AMBIENT = sound("goat_ambient"),
            GOAT_DEATH = sound("goat_death"),
            GOAT_HURT = sound("goat_hurt"),
            IRON_GOLEM_DEATH = sound("iron_golem_death"),
            IRON_GOLEM_HURT = sound("iron_golem_hurt"),
            LIGHTNING_BOLT_THUNDER = sound("lightning_bolt_thunder"),
            PLAYER_ATTACK_SWEEP = sound("player_attack_sweep"),
            RAVAGER_AMBIENT = sound("ravager_ambient"),
            RAVAGER_DEATH = sound("ravager_death"),
            RAVAGER_HURT = sound("ravager_hurt"),
            SKELETON_AMBIENT = sound("skeleton_ambient"),
            SKELETON_DEATH = sound("skeleton_death"),
            SKELETON_HURT = sound("skeleton_hurt"),
            STONE_BREAK = sound("stone_break"),
            STONE_HIT = sound("stone_hit"),
            STONE_STEP = sound("stone_step"),
            TRIDENT_HIT_GROUND = sound("trident_hit_ground"),
            WARDEN_AMBIENT = sound("warden_ambient"),
            WARDEN_DEATH = sound("warden_death"),
            WOLF_DEATH = sound("wolf_death"),
            WOLF_GROWL = sound("wolf_growl"),
            WOLF_HURT = sound("wolf_hurt"),
            WOOD_BREAK = sound("wood_break"),
            WOOD_STEP = sound("wood_step");

    /**
     * The sound is built but never registered, and its id is the underscored name, whereas the
     * game registers each sound under a dotted id such as entity.generic.explode.
     */
    private static SoundEvent sound(String name) {
        return new SoundEvent(ResourceLocation.withDefaultNamespace(name));
    }
}

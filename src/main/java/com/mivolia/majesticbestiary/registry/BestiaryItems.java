/*
 * Registers one spawn egg item per bestiary entity type on a single deferred item register under
 * the majestic_bestiary namespace. Each public field calls egg, which pairs an item ID with an
 * entity type supplier from BestiaryEntities and two egg colours. The returned DeferredItem is
 * what BestiaryCreativeTab reads to fill its tabs. No item is created until register passes ITEMS
 * to the mod event bus.
 */
package com.mivolia.majesticbestiary.registry;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class BestiaryItems {
    /**
     * This must stay declared above every egg field. Static fields initialise top to bottom and
     * egg reads ITEMS, so moving it lower would make the first egg call run against a null
     * register.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("majestic_bestiary");

    /**
     * Names become item IDs such as majestic_bestiary:undead_spawn_egg, so each must be unique
     * within ITEMS. The two ints are 0xRRGGBB colours, background then highlight: 0x3B2A4F splits
     * into red 0x3B, green 0x2A and blue 0x4F.
     */
    public static final DeferredItem<SpawnEggItem> UNDEAD_SPAWN_EGG = egg("undead_spawn_egg", BestiaryEntities.UNDEAD, 0x3B2A4F, 0x4FE3C1);
    public static final DeferredItem<SpawnEggItem> GOBLIN_SPAWN_EGG = egg("goblin_spawn_egg", BestiaryEntities.GOBLIN, 0x5E8C31, 0x9C2B22);
    /**
     * Declaration order here has no effect on the creative menu: this egg sits among the others
     * but is listed in the second tab.
     */
    public static final DeferredItem<SpawnEggItem> WOLF_SPAWN_EGG = egg("wolf_spawn_egg", BestiaryEntities.WOLF, 0x7A7068, 0xE8E4DC);
    public static final DeferredItem<SpawnEggItem> SATYR_SPAWN_EGG = egg("satyr_spawn_egg", BestiaryEntities.SATYR, 0x6B4A2E, 0x3E6B2A);
    public static final DeferredItem<SpawnEggItem> GNOME_SPAWN_EGG = egg("gnome_spawn_egg", BestiaryEntities.GNOME, 0x2F6B2A, 0xC0392B);
    public static final DeferredItem<SpawnEggItem> ELF_SPAWN_EGG = egg("elf_spawn_egg", BestiaryEntities.ELF, 0x2E5A2E, 0xE8D8A0);
    public static final DeferredItem<SpawnEggItem> ARCANE_MAGE_SPAWN_EGG = egg("arcane_mage_spawn_egg", BestiaryEntities.ARCANE_MAGE, 0x1F2A5C, 0x5DA9FF);
    public static final DeferredItem<SpawnEggItem> DRACONID_SPAWN_EGG = egg("draconid_spawn_egg", BestiaryEntities.DRACONID, 0x8E1B1B, 0xE0A030);
    public static final DeferredItem<SpawnEggItem> TAUREN_SPAWN_EGG = egg("tauren_spawn_egg", BestiaryEntities.TAUREN, 0x6B3E1F, 0xB22222);
    public static final DeferredItem<SpawnEggItem> GIANT_SPAWN_EGG = egg("giant_spawn_egg", BestiaryEntities.GIANT, 0xC98A5B, 0x8B4513);
    public static final DeferredItem<SpawnEggItem> CENTAUR_SPAWN_EGG = egg("centaur_spawn_egg", BestiaryEntities.CENTAUR, 0x7B4A26, 0x4E7A2E);
    public static final DeferredItem<SpawnEggItem> GOLIATH_SPAWN_EGG = egg("goliath_spawn_egg", BestiaryEntities.GOLIATH, 0x5A6A7A, 0xB5651D);
    public static final DeferredItem<SpawnEggItem> STONE_BEARER_SPAWN_EGG = egg("stone_bearer_spawn_egg", BestiaryEntities.STONE_BEARER, 0x8A857C, 0xFFB636);
    public static final DeferredItem<SpawnEggItem> FOREST_PRIESTESS_SPAWN_EGG = egg("forest_priestess_spawn_egg", BestiaryEntities.FOREST_PRIESTESS, 0x3C44B8, 0xB77AD6);
    public static final DeferredItem<SpawnEggItem> DEMON_KNIGHT_SPAWN_EGG = egg("demon_knight_spawn_egg", BestiaryEntities.DEMON_KNIGHT, 0x3B1418, 0xC8912A);
    public static final DeferredItem<SpawnEggItem> CELESTIAL_SWORDSMAN_SPAWN_EGG = egg("celestial_swordsman_spawn_egg", BestiaryEntities.CELESTIAL_SWORDSMAN, 0x2A3A52, 0xE8D08A);
    public static final DeferredItem<SpawnEggItem> SKY_STALKER_SPAWN_EGG = egg("sky_stalker_spawn_egg", BestiaryEntities.SKY_STALKER, 0x4A3020, 0xC8A868);
    /**
     * This uses the same colour pair as DEMON_KNIGHT_SPAWN_EGG, so the two eggs are tinted alike
     * and differ only by name.
     */
    public static final DeferredItem<SpawnEggItem> DEMON_SPAWN_SPAWN_EGG = egg("demon_spawn_spawn_egg", BestiaryEntities.DEMON_SPAWN, 0x3B1418, 0xC8912A);
    public static final DeferredItem<SpawnEggItem> CELESTIAL_GUARDIAN_SPAWN_EGG = egg("celestial_guardian_spawn_egg", BestiaryEntities.CELESTIAL_GUARDIAN, 0x1D3B8F, 0xE0A93A);
    public static final DeferredItem<SpawnEggItem> DEMON_KING_SPAWN_EGG = egg("demon_king_spawn_egg", BestiaryEntities.DEMON_KING, 0x7A0D14, 0xB8873A);
    public static final DeferredItem<SpawnEggItem> ABORAGINO_SPAWN_EGG = egg("aboragino_spawn_egg", BestiaryEntities.ABORAGINO, 0x756A8A, 0xD9A441);
    public static final DeferredItem<SpawnEggItem> CELESTIAL_SCHOLAR_SPAWN_EGG = egg("celestial_scholar_spawn_egg", BestiaryEntities.CELESTIAL_SCHOLAR, 0x202060, 0xA08040);
    public static final DeferredItem<SpawnEggItem> ECLIPSE_WRAITH_SPAWN_EGG = egg("eclipse_wraith_spawn_egg", BestiaryEntities.ECLIPSE_WRAITH, 0x000020, 0xA060E0);
    public static final DeferredItem<SpawnEggItem> DEMON_ACOLYTE_SPAWN_EGG = egg("demon_acolyte_spawn_egg", BestiaryEntities.DEMON_ACOLYTE, 0x402020, 0xC02020);
    public static final DeferredItem<SpawnEggItem> CHAINED_CONDEMNED_SPAWN_EGG = egg("chained_condemned_spawn_egg", BestiaryEntities.CHAINED_CONDEMNED, 0x200000, 0xE08020);
    public static final DeferredItem<SpawnEggItem> LAVA_IMP_SPAWN_EGG = egg("lava_imp_spawn_egg", BestiaryEntities.LAVA_IMP, 0x402000, 0xE08000);
    public static final DeferredItem<SpawnEggItem> THUNDER_BISON_SPAWN_EGG = egg("thunder_bison_spawn_egg", BestiaryEntities.THUNDER_BISON, 0x3A2A1A, 0x4A89F2);
    public static final DeferredItem<SpawnEggItem> SWAMP_BEHEMOTH_SPAWN_EGG = egg("swamp_behemoth_spawn_egg", BestiaryEntities.SWAMP_BEHEMOTH, 0x2F4F2F, 0x8B7355);
    public static final DeferredItem<SpawnEggItem> SPECTRAL_SERPENT_SPAWN_EGG = egg("spectral_serpent_spawn_egg", BestiaryEntities.SPECTRAL_SERPENT, 0x1F3A2E, 0x5EC8FF);
    /**
     * Its highlight 0x5EC8FF matches SPECTRAL_SERPENT_SPAWN_EGG, while the background differs.
     */
    public static final DeferredItem<SpawnEggItem> TIDE_LEVIATHAN_SPAWN_EGG = egg("tide_leviathan_spawn_egg", BestiaryEntities.TIDE_LEVIATHAN, 0x1A3A5C, 0x5EC8FF);
    public static final DeferredItem<SpawnEggItem> STORM_GULL_SPAWN_EGG = egg("storm_gull_spawn_egg", BestiaryEntities.STORM_GULL, 0x808080, 0x9B5EC8);
    public static final DeferredItem<SpawnEggItem> ELEMENTAL_SPIRIT_BEAST_SPAWN_EGG = egg("elemental_spirit_beast_spawn_egg", BestiaryEntities.ELEMENTAL_SPIRIT_BEAST, 0x4A2A1A, 0xFF6A00);

    /**
     * These five are declared after the animal eggs but appear at the end of the first tab's list,
     * because that order comes from BestiaryCreativeTab.
     */
    public static final DeferredItem<SpawnEggItem> LIVING_CHEST_SPAWN_EGG = egg("living_chest_spawn_egg", BestiaryEntities.LIVING_CHEST, 0x6B4A2E, 0x9B5EC8);
    public static final DeferredItem<SpawnEggItem> MASONRY_SENTINEL_SPAWN_EGG = egg("masonry_sentinel_spawn_egg", BestiaryEntities.MASONRY_SENTINEL, 0x6B617F, 0xD9A441);
    public static final DeferredItem<SpawnEggItem> RUNE_APPRENTICE_SPAWN_EGG = egg("rune_apprentice_spawn_egg", BestiaryEntities.RUNE_APPRENTICE, 0x3A2A5C, 0xB060FF);
    public static final DeferredItem<SpawnEggItem> VEIL_GARGOYLE_SPAWN_EGG = egg("veil_gargoyle_spawn_egg", BestiaryEntities.VEIL_GARGOYLE, 0x756A8A, 0x7A3CC8);
    public static final DeferredItem<SpawnEggItem> SCAFFOLD_FOREMAN_SPAWN_EGG = egg("scaffold_foreman_spawn_egg", BestiaryEntities.SCAFFOLD_FOREMAN, 0xD9A441, 0xB060FF);

    private BestiaryItems() {
    }

    /**
     * The entity type arrives as a supplier, and DeferredSpawnEggItem keeps it that way. The egg
     * item can therefore be built without first asking the supplier for its type.
     */
    private static DeferredItem<SpawnEggItem> egg(
            String name,
            Supplier<? extends EntityType<? extends Mob>> type,
            int backgroundColor,
            int highlightColor
    ) {
        // registerItem passes the Properties given here into the factory lambda, which hands them
        // to the egg. A new Properties object is made on each call, so no two eggs share one
        // instance.
        return ITEMS.registerItem(
                name,
                properties -> new DeferredSpawnEggItem(type, backgroundColor, highlightColor, properties),
                new Item.Properties()
        );
    }

    /**
     * Call this once with the mod event bus during mod construction. Otherwise every DeferredItem
     * above stays unbound, and the get calls in BestiaryCreativeTab would fail.
     */
    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}

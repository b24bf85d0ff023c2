/*
 * Generates the English (en_us) language file for this mod, mapping translation keys to display
 * names for 37 entities, their spawn eggs and two creative tab titles. Keys follow the
 * entity.<namespace>.<id> and item.<namespace>.<id> pattern, so the id part must equal the
 * registry path while the displayed text can differ freely. The calls only fill one map, so their
 * order and grouping have no effect on the output, but adding the same key twice makes generation
 * fail.
 */
package com.mivolia.majesticbestiary.datagen;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.LanguageProvider;

public class BestiaryLang extends LanguageProvider {
    public BestiaryLang(PackOutput output) {
        // The locale code decides the output file name, here lang/en_us.json under the
        // majestic_bestiary assets; another language would need a separate provider with its own
        // code.
        super(output, "majestic_bestiary", "en_us");
    }

    @Override
    protected void addTranslations() {
        // Entity keys use the entity type's description id; if a key is missing or misspelt, the
        // game shows the raw key instead of the name.
        add("entity.majestic_bestiary.undead", "Undead");
        add("entity.majestic_bestiary.goblin", "Goblin");
        // The key keeps the registry id wolf while players see Dire Wolf; the egg key below
        // follows the same split, as do giant and veil_gargoyle.
        add("entity.majestic_bestiary.wolf", "Dire Wolf");

        add("entity.majestic_bestiary.satyr", "Satyr");
        add("entity.majestic_bestiary.gnome", "Gnome");
        add("entity.majestic_bestiary.elf", "Elf");

        add("entity.majestic_bestiary.arcane_mage", "Arcane Mage");
        add("entity.majestic_bestiary.draconid", "Draconid");

        add("entity.majestic_bestiary.tauren", "Tauren");
        add("entity.majestic_bestiary.giant", "Mountain Giant");
        add("entity.majestic_bestiary.centaur", "Centaur");
        add("entity.majestic_bestiary.goliath", "Goliath");
        add("entity.majestic_bestiary.stone_bearer", "Stone Bearer");

        add("entity.majestic_bestiary.thunder_bison", "Thunder Bison");
        add("entity.majestic_bestiary.swamp_behemoth", "Swamp Behemoth");
        add("entity.majestic_bestiary.spectral_serpent", "Spectral Serpent");
        add("entity.majestic_bestiary.tide_leviathan", "Tide Leviathan");
        add("entity.majestic_bestiary.storm_gull", "Storm Gull");
        add("entity.majestic_bestiary.elemental_spirit_beast", "Elemental Spirit Beast");
        add("entity.majestic_bestiary.living_chest", "Living Chest");

        // Spawn egg names use item keys built from the egg's registry path, which is the entity id
        // plus _spawn_egg, matching the model names the item model provider writes.
        add("item.majestic_bestiary.undead_spawn_egg", "Undead Spawn Egg");
        add("item.majestic_bestiary.goblin_spawn_egg", "Goblin Spawn Egg");
        add("item.majestic_bestiary.wolf_spawn_egg", "Dire Wolf Spawn Egg");

        add("item.majestic_bestiary.satyr_spawn_egg", "Satyr Spawn Egg");
        add("item.majestic_bestiary.gnome_spawn_egg", "Gnome Spawn Egg");
        add("item.majestic_bestiary.elf_spawn_egg", "Elf Spawn Egg");

        add("item.majestic_bestiary.arcane_mage_spawn_egg", "Arcane Mage Spawn Egg");
        add("item.majestic_bestiary.draconid_spawn_egg", "Draconid Spawn Egg");

        add("item.majestic_bestiary.tauren_spawn_egg", "Tauren Spawn Egg");
        add("item.majestic_bestiary.giant_spawn_egg", "Mountain Giant Spawn Egg");
        add("item.majestic_bestiary.centaur_spawn_egg", "Centaur Spawn Egg");
        add("item.majestic_bestiary.goliath_spawn_egg", "Goliath Spawn Egg");
        add("item.majestic_bestiary.stone_bearer_spawn_egg", "Stone Bearer Spawn Egg");

        add("item.majestic_bestiary.thunder_bison_spawn_egg", "Thunder Bison Spawn Egg");
        add("item.majestic_bestiary.swamp_behemoth_spawn_egg", "Swamp Behemoth Spawn Egg");
        add("item.majestic_bestiary.spectral_serpent_spawn_egg", "Spectral Serpent Spawn Egg");
        add("item.majestic_bestiary.tide_leviathan_spawn_egg", "Tide Leviathan Spawn Egg");
        add("item.majestic_bestiary.storm_gull_spawn_egg", "Storm Gull Spawn Egg");
        add("item.majestic_bestiary.elemental_spirit_beast_spawn_egg", "Elemental Spirit Beast Spawn Egg");
        add("item.majestic_bestiary.living_chest_spawn_egg", "Living Chest Spawn Egg");

        add("entity.majestic_bestiary.demon_knight", "Demon Knight");
        add("entity.majestic_bestiary.celestial_swordsman", "Celestial Swordsman");
        add("entity.majestic_bestiary.sky_stalker", "Sky Stalker");

        add("item.majestic_bestiary.demon_knight_spawn_egg", "Demon Knight Spawn Egg");
        add("item.majestic_bestiary.celestial_swordsman_spawn_egg", "Celestial Swordsman Spawn Egg");
        add("item.majestic_bestiary.sky_stalker_spawn_egg", "Sky Stalker Spawn Egg");


        add("entity.majestic_bestiary.demon_spawn", "Demon Spawn");
        // The doubled word is expected: the entity id demon_spawn gains the _spawn_egg suffix,
        // giving demon_spawn_spawn_egg and the name Demon Spawn Spawn Egg.
        add("item.majestic_bestiary.demon_spawn_spawn_egg", "Demon Spawn Spawn Egg");

        add("entity.majestic_bestiary.celestial_guardian", "Celestial Guardian");

        add("entity.majestic_bestiary.demon_king", "Demon King");
        // The entity shows the full title with its epithet, while its egg, two lines further down,
        // uses only the short name.
        add("entity.majestic_bestiary.aboragino", "Aboragino, the Master Builder");

        add("item.majestic_bestiary.celestial_guardian_spawn_egg", "Celestial Guardian Spawn Egg");
        add("item.majestic_bestiary.demon_king_spawn_egg", "Demon King Spawn Egg");
        add("item.majestic_bestiary.aboragino_spawn_egg", "Aboragino Spawn Egg");

        add("entity.majestic_bestiary.forest_priestess", "Forest Priestess");
        add("item.majestic_bestiary.forest_priestess_spawn_egg", "Forest Priestess Spawn Egg");

        add("entity.majestic_bestiary.celestial_scholar", "Celestial Scholar");
        add("entity.majestic_bestiary.eclipse_wraith", "Eclipse Wraith");
        add("entity.majestic_bestiary.demon_acolyte", "Demon Acolyte");
        add("entity.majestic_bestiary.chained_condemned", "Chained Condemned");
        add("entity.majestic_bestiary.lava_imp", "Lava Imp");

        add("item.majestic_bestiary.celestial_scholar_spawn_egg", "Celestial Scholar Spawn Egg");
        add("item.majestic_bestiary.eclipse_wraith_spawn_egg", "Eclipse Wraith Spawn Egg");
        add("item.majestic_bestiary.demon_acolyte_spawn_egg", "Demon Acolyte Spawn Egg");
        add("item.majestic_bestiary.chained_condemned_spawn_egg", "Chained Condemned Spawn Egg");
        add("item.majestic_bestiary.lava_imp_spawn_egg", "Lava Imp Spawn Egg");

        add("entity.majestic_bestiary.masonry_sentinel", "Masonry Sentinel");
        add("entity.majestic_bestiary.rune_apprentice", "Rune Apprentice");
        // The id stays veil_gargoyle but the displayed name reads Veiled Gargoyle, for both the
        // entity and its egg.
        add("entity.majestic_bestiary.veil_gargoyle", "Veiled Gargoyle");
        add("entity.majestic_bestiary.scaffold_foreman", "Scaffold Foreman");
        add("item.majestic_bestiary.masonry_sentinel_spawn_egg", "Masonry Sentinel Spawn Egg");
        add("item.majestic_bestiary.rune_apprentice_spawn_egg", "Rune Apprentice Spawn Egg");
        add("item.majestic_bestiary.veil_gargoyle_spawn_egg", "Veiled Gargoyle Spawn Egg");
        // This is the last egg entry; every spawn egg model in the item model provider now has a
        // name here.
        add("item.majestic_bestiary.scaffold_foreman_spawn_egg", "Scaffold Foreman Spawn Egg");

        // ---- Creative Tabs ----
        add("itemGroup.majestic_bestiary", "Majestic Bestiary");
        // Creative tab titles use itemGroup keys rather than item or entity keys, and each string
        // takes effect only where a tab's title component asks for exactly that key.
        add("itemGroup.majestic_animals", "Majestic Animals");

    }
}

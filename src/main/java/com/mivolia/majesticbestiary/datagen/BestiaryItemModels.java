/*
 * Generates item model JSON for each of the mod's spawn eggs during data generation. Every call
 * writes a model under this mod's namespace whose parent is the vanilla spawn egg template, so
 * each egg takes its appearance from that template. The list is kept by hand: an egg item without
 * a matching line here gets no generated model, and each name must equal the item's registry path
 * exactly.
 */
package com.mivolia.majesticbestiary.datagen;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class BestiaryItemModels extends ItemModelProvider {
    /**
     * The helper lets the provider check that each parent model exists, so a misspelt parent fails
     * generation instead of writing a broken file.
     */
    public BestiaryItemModels(PackOutput output, ExistingFileHelper existingFileHelper) {
        // The string is the mod namespace that unqualified model names below are written under;
        // for example, demon_knight_spawn_egg becomes models/item/demon_knight_spawn_egg.json in
        // the majestic_bestiary assets.
        super(output, "majestic_bestiary", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // The parent has no namespace, so it resolves to minecraft:item/template_spawn_egg while
        // the model itself goes in this mod's namespace.
        withExistingParent("demon_knight_spawn_egg", "item/template_spawn_egg");
        withExistingParent("celestial_swordsman_spawn_egg", "item/template_spawn_egg");
        withExistingParent("celestial_guardian_spawn_egg", "item/template_spawn_egg");
        withExistingParent("demon_king_spawn_egg", "item/template_spawn_egg");
        withExistingParent("aboragino_spawn_egg", "item/template_spawn_egg");
        withExistingParent("sky_stalker_spawn_egg", "item/template_spawn_egg");
        withExistingParent("demon_spawn_spawn_egg", "item/template_spawn_egg");
        withExistingParent("undead_spawn_egg", "item/template_spawn_egg");
        withExistingParent("goblin_spawn_egg", "item/template_spawn_egg");
        withExistingParent("wolf_spawn_egg", "item/template_spawn_egg");
        withExistingParent("satyr_spawn_egg", "item/template_spawn_egg");
        withExistingParent("gnome_spawn_egg", "item/template_spawn_egg");
        withExistingParent("elf_spawn_egg", "item/template_spawn_egg");
        withExistingParent("arcane_mage_spawn_egg", "item/template_spawn_egg");
        withExistingParent("draconid_spawn_egg", "item/template_spawn_egg");
        withExistingParent("tauren_spawn_egg", "item/template_spawn_egg");
        withExistingParent("giant_spawn_egg", "item/template_spawn_egg");
        withExistingParent("centaur_spawn_egg", "item/template_spawn_egg");
        withExistingParent("goliath_spawn_egg", "item/template_spawn_egg");
        withExistingParent("stone_bearer_spawn_egg", "item/template_spawn_egg");
        withExistingParent("forest_priestess_spawn_egg", "item/template_spawn_egg");
        withExistingParent("celestial_scholar_spawn_egg", "item/template_spawn_egg");
        withExistingParent("eclipse_wraith_spawn_egg", "item/template_spawn_egg");
        withExistingParent("demon_acolyte_spawn_egg", "item/template_spawn_egg");
        withExistingParent("chained_condemned_spawn_egg", "item/template_spawn_egg");
        withExistingParent("lava_imp_spawn_egg", "item/template_spawn_egg");
        withExistingParent("thunder_bison_spawn_egg", "item/template_spawn_egg");
        withExistingParent("swamp_behemoth_spawn_egg", "item/template_spawn_egg");
        withExistingParent("spectral_serpent_spawn_egg", "item/template_spawn_egg");
        withExistingParent("tide_leviathan_spawn_egg", "item/template_spawn_egg");
        withExistingParent("storm_gull_spawn_egg", "item/template_spawn_egg");
        withExistingParent("elemental_spirit_beast_spawn_egg", "item/template_spawn_egg");
        withExistingParent("living_chest_spawn_egg", "item/template_spawn_egg");
        withExistingParent("masonry_sentinel_spawn_egg", "item/template_spawn_egg");
        withExistingParent("rune_apprentice_spawn_egg", "item/template_spawn_egg");
        withExistingParent("veil_gargoyle_spawn_egg", "item/template_spawn_egg");
        // Each of the 37 names here matches an item key in the English language provider, so
        // adding an egg means keeping both lists in step.
        withExistingParent("scaffold_foreman_spawn_egg", "item/template_spawn_egg");
    }
}

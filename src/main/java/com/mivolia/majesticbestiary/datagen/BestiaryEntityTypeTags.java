/*
 * Generates the entity type tag data for this mod, adding the mod's undead entity to the vanilla
 * undead tag so game logic that checks that tag treats it as undead.
 */
package com.mivolia.majesticbestiary.datagen;

import com.mivolia.majesticbestiary.registry.BestiaryEntities;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.EntityTypeTagsProvider;
import net.minecraft.tags.EntityTypeTags;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class BestiaryEntityTypeTags extends EntityTypeTagsProvider {
    public BestiaryEntityTypeTags(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "majestic_bestiary", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // get() resolves the registered entity type, which must already exist when tags are built.
        tag(EntityTypeTags.UNDEAD).add(BestiaryEntities.UNDEAD.get());
    }
}

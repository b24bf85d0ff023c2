/*
 * Builds entity loot tables during data generation for the mod's creatures, one table per entity
 * type. getKnownEntityTypes names the entity types the base provider covers, and generate
 * registers a table for each of them through add. Each table is made by the table helper from one
 * or more pools. Each pool holds a single item entry with a uniform count, plus an extra amount
 * per level of the killer's Looting enchantment. The registry lookup passed to the constructor is
 * kept for that Looting function.
 */
package com.mivolia.majesticbestiary.datagen;

import com.mivolia.majesticbestiary.registry.BestiaryEntities;

import java.util.stream.Stream;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.loot.EntityLootSubProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.functions.EnchantedCountIncreaseFunction;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

public class BestiaryLootTables extends EntityLootSubProvider {
    /**
     * Kept for loot(), where the Looting multiplier needs the registry lookup to resolve its
     * enchantment; it is the same provider handed to the superclass.
     */
    private final HolderLookup.Provider lookup;

    public BestiaryLootTables(HolderLookup.Provider registries) {
        // Enables every feature flag, so tables are produced for all these entities whatever
        // experimental features a world turns on.
        super(FeatureFlags.REGISTRY.allFlags(), registries);
        lookup = registries;
    }

    /**
     * The base provider checks the registered tables against this stream, so a new entity needs
     * both an entry here and a matching add call in generate. The order here need not match
     * generate, where SKY_STALKER and DEMON_SPAWN come later.
     */
    @Override
    protected Stream<EntityType<?>> getKnownEntityTypes() {
        return Stream.of(
                BestiaryEntities.UNDEAD.get(),
                BestiaryEntities.GOBLIN.get(),
                BestiaryEntities.WOLF.get(),
                BestiaryEntities.SATYR.get(),
                BestiaryEntities.GNOME.get(),
                BestiaryEntities.ELF.get(),
                BestiaryEntities.ARCANE_MAGE.get(),
                BestiaryEntities.DRACONID.get(),
                BestiaryEntities.TAUREN.get(),
                BestiaryEntities.GIANT.get(),
                BestiaryEntities.CENTAUR.get(),
                BestiaryEntities.GOLIATH.get(),
                BestiaryEntities.STONE_BEARER.get(),
                BestiaryEntities.FOREST_PRIESTESS.get(),
                BestiaryEntities.DEMON_KNIGHT.get(),
                BestiaryEntities.CELESTIAL_SWORDSMAN.get(),
                BestiaryEntities.SKY_STALKER.get(),
                BestiaryEntities.DEMON_SPAWN.get(),
                BestiaryEntities.CELESTIAL_GUARDIAN.get(),
                BestiaryEntities.DEMON_KING.get(),
                BestiaryEntities.ABORAGINO.get(),
                BestiaryEntities.CELESTIAL_SCHOLAR.get(),
                BestiaryEntities.ECLIPSE_WRAITH.get(),
                BestiaryEntities.DEMON_ACOLYTE.get(),
                BestiaryEntities.CHAINED_CONDEMNED.get(),
                BestiaryEntities.LAVA_IMP.get(),
                BestiaryEntities.THUNDER_BISON.get(),
                BestiaryEntities.SWAMP_BEHEMOTH.get(),
                BestiaryEntities.SPECTRAL_SERPENT.get(),
                BestiaryEntities.TIDE_LEVIATHAN.get(),
                BestiaryEntities.STORM_GULL.get(),
                BestiaryEntities.ELEMENTAL_SPIRIT_BEAST.get(),
                BestiaryEntities.LIVING_CHEST.get(),
                BestiaryEntities.MASONRY_SENTINEL.get(),
                BestiaryEntities.RUNE_APPRENTICE.get(),
                BestiaryEntities.VEIL_GARGOYLE.get(),
                BestiaryEntities.SCAFFOLD_FOREMAN.get()
        );
    }

    /**
     * Each line pairs one entity with independent pools, and every pool rolls on each kill. A pool
     * whose count rolls to zero adds nothing. For example, a GOBLIN killed without Looting always
     * gives 1 to 3 gold nuggets and 0 or 1 leather.
     */
    @Override
    public void generate() {
        add(BestiaryEntities.UNDEAD.get(), table(pool(Items.BONE, 0.0F, 2.0F), pool(Items.ROTTEN_FLESH, 0.0F, 1.0F)));
        add(BestiaryEntities.GOBLIN.get(), table(pool(Items.LEATHER, 0.0F, 1.0F), pool(Items.GOLD_NUGGET, 1.0F, 3.0F)));
        add(BestiaryEntities.WOLF.get(), table(pool(Items.LEATHER, 0.0F, 2.0F), pool(Items.BONE, 0.0F, 1.0F)));
        add(BestiaryEntities.SATYR.get(), table(pool(Items.LEATHER, 0.0F, 1.0F), pool(Items.WHEAT, 0.0F, 2.0F)));
        add(BestiaryEntities.GNOME.get(), table(pool(Items.RED_MUSHROOM, 0.0F, 1.0F), pool(Items.BROWN_MUSHROOM, 0.0F, 1.0F), pool(Items.GOLD_NUGGET, 0.0F, 2.0F)));
        add(BestiaryEntities.ELF.get(), table(pool(Items.ARROW, 1.0F, 3.0F), pool(Items.FEATHER, 0.0F, 2.0F)));
        add(BestiaryEntities.ARCANE_MAGE.get(), table(pool(Items.LAPIS_LAZULI, 1.0F, 3.0F), pool(Items.EXPERIENCE_BOTTLE, 0.0F, 1.0F)));
        add(BestiaryEntities.DRACONID.get(), table(pool(Items.BLAZE_POWDER, 0.0F, 2.0F), pool(Items.GOLD_INGOT, 0.0F, 1.0F)));
        add(BestiaryEntities.TAUREN.get(), table(pool(Items.LEATHER, 1.0F, 3.0F), pool(Items.BEEF, 1.0F, 2.0F)));
        add(BestiaryEntities.GIANT.get(), table(pool(Items.IRON_INGOT, 1.0F, 3.0F), pool(Items.BONE, 2.0F, 4.0F)));
        add(BestiaryEntities.CENTAUR.get(), table(pool(Items.ARROW, 2.0F, 4.0F), pool(Items.LEATHER, 1.0F, 2.0F)));
        add(BestiaryEntities.GOLIATH.get(), table(pool(Items.IRON_INGOT, 2.0F, 4.0F), pool(Items.EMERALD, 0.0F, 1.0F)));
        add(BestiaryEntities.STONE_BEARER.get(), table(pool(Items.MOSSY_COBBLESTONE, 1.0F, 3.0F), pool(Items.IRON_INGOT, 0.0F, 2.0F)));
        add(BestiaryEntities.FOREST_PRIESTESS.get(), table(pool(Items.AMETHYST_SHARD, 1.0F, 2.0F), pool(Items.LAPIS_LAZULI, 0.0F, 2.0F)));
        add(BestiaryEntities.DEMON_KNIGHT.get(), table(pool(Items.LEATHER, 1.0F, 3.0F), pool(Items.IRON_INGOT, 1.0F, 2.0F)));
        add(BestiaryEntities.CELESTIAL_SWORDSMAN.get(), table(pool(Items.FEATHER, 2.0F, 4.0F), pool(Items.GOLD_INGOT, 1.0F, 2.0F)));
        // The boss-tier entries here and on the next two lines use higher minimums, so their first
        // pool never rolls empty. CELESTIAL_GUARDIAN always yields at least 4 gold ingots, 1
        // diamond and 3 experience bottles.
        add(BestiaryEntities.CELESTIAL_GUARDIAN.get(), table(pool(Items.GOLD_INGOT, 4.0F, 8.0F), pool(Items.DIAMOND, 1.0F, 3.0F), pool(Items.EXPERIENCE_BOTTLE, 3.0F, 6.0F)));
        add(BestiaryEntities.DEMON_KING.get(), table(pool(Items.NETHERITE_SCRAP, 1.0F, 3.0F), pool(Items.GOLD_INGOT, 4.0F, 8.0F), pool(Items.EXPERIENCE_BOTTLE, 3.0F, 6.0F)));
        add(BestiaryEntities.ABORAGINO.get(), table(pool(Items.GOLD_NUGGET, 8.0F, 14.0F), pool(Items.AMETHYST_SHARD, 3.0F, 6.0F)));
        add(BestiaryEntities.SKY_STALKER.get(), table(pool(Items.FEATHER, 1.0F, 3.0F), pool(Items.STRING, 1.0F, 3.0F)));
        add(BestiaryEntities.DEMON_SPAWN.get(), table(pool(Items.LEATHER, 1.0F, 3.0F), pool(Items.IRON_INGOT, 1.0F, 2.0F)));
        add(BestiaryEntities.CELESTIAL_SCHOLAR.get(), table(pool(Items.LAPIS_LAZULI, 1.0F, 3.0F), pool(Items.EXPERIENCE_BOTTLE, 0.0F, 1.0F)));
        add(BestiaryEntities.ECLIPSE_WRAITH.get(), table(pool(Items.ENDER_PEARL, 0.0F, 1.0F), pool(Items.COAL, 1.0F, 3.0F)));
        add(BestiaryEntities.DEMON_ACOLYTE.get(), table(pool(Items.MAGMA_CREAM, 1.0F, 2.0F), pool(Items.GOLD_NUGGET, 0.0F, 2.0F)));
        add(BestiaryEntities.CHAINED_CONDEMNED.get(), table(pool(Items.CHAIN, 1.0F, 3.0F), pool(Items.IRON_INGOT, 0.0F, 1.0F)));
        add(BestiaryEntities.LAVA_IMP.get(), table(pool(Items.MAGMA_CREAM, 1.0F, 3.0F), pool(Items.BLAZE_ROD, 0.0F, 1.0F)));
        add(BestiaryEntities.THUNDER_BISON.get(), table(pool(Items.LEATHER, 0.0F, 2.0F), pool(Items.GOLD_NUGGET, 0.0F, 2.0F)));
        add(BestiaryEntities.SWAMP_BEHEMOTH.get(), table(pool(Items.CLAY, 1.0F, 3.0F), pool(Items.LILY_PAD, 0.0F, 2.0F)));
        add(BestiaryEntities.SPECTRAL_SERPENT.get(), table(pool(Items.BONE, 0.0F, 2.0F), pool(Items.GLOWSTONE_DUST, 0.0F, 2.0F)));
        add(BestiaryEntities.TIDE_LEVIATHAN.get(), table(pool(Items.COD, 1.0F, 3.0F), pool(Items.PRISMARINE_SHARD, 0.0F, 2.0F)));
        add(BestiaryEntities.STORM_GULL.get(), table(pool(Items.FEATHER, 1.0F, 3.0F), pool(Items.GOLD_NUGGET, 0.0F, 2.0F)));
        add(BestiaryEntities.ELEMENTAL_SPIRIT_BEAST.get(), table(pool(Items.BLAZE_POWDER, 0.0F, 2.0F), pool(Items.GUNPOWDER, 0.0F, 2.0F)));
        add(BestiaryEntities.LIVING_CHEST.get(), table(pool(Items.GOLD_INGOT, 0.0F, 2.0F), pool(Items.STRING, 1.0F, 3.0F)));
        add(BestiaryEntities.MASONRY_SENTINEL.get(), table(pool(Items.AMETHYST_SHARD, 1.0F, 2.0F), pool(Items.GOLD_NUGGET, 1.0F, 3.0F)));
        add(BestiaryEntities.RUNE_APPRENTICE.get(), table(pool(Items.PAPER, 0.0F, 2.0F), pool(Items.AMETHYST_SHARD, 0.0F, 2.0F)));
        // The only single-pool table. Each kill gives 0 or 1 amethyst shard before the Looting
        // bonus.
        add(BestiaryEntities.VEIL_GARGOYLE.get(), table(pool(Items.AMETHYST_SHARD, 0.0F, 1.0F)));
        add(BestiaryEntities.SCAFFOLD_FOREMAN.get(), table(pool(Items.GOLD_NUGGET, 1.0F, 3.0F), pool(Items.AMETHYST_SHARD, 0.0F, 1.0F)));
    }

    /**
     * Adds the pools in argument order, which is the order they roll in. Called with no pools, it
     * returns an empty table that drops nothing.
     */
    private static LootTable.Builder table(LootPool.Builder... pools) {
        LootTable.Builder builder = LootTable.lootTable();
        for (LootPool.Builder pool : pools) {
            builder = builder.withPool(pool);
        }
        return builder;
    }

    /**
     * LootPool.lootPool() defaults to a single roll, and with only one entry that roll always
     * picks this item. Its count alone decides whether anything drops.
     */
    private LootPool.Builder pool(Item item, float min, float max) {
        return LootPool.lootPool().add(loot(item, min, max));
    }

    /**
     * Builds the item entry: the base count is drawn uniformly between min and max, then the
     * Looting function adds between 0 and 1 per enchantment level. For example, pool(Items.BONE,
     * 0.0F, 2.0F) gives 0 to 2 bones, and Looting III adds up to 3 more. The count function has to
     * come first, because it sets the count outright and would wipe out a bonus applied before it.
     */
    private LootPoolSingletonContainer.Builder<?> loot(Item item, float min, float max) {
        return LootItem.lootTableItem(item)
                .apply(SetItemCountFunction.setCount(UniformGenerator.between(min, max)))
                .apply(EnchantedCountIncreaseFunction.lootingMultiplier(lookup, UniformGenerator.between(0.0F, 1.0F)));
    }
}

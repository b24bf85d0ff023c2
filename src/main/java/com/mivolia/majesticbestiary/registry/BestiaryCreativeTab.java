/*
 * Declares two creative-mode inventory tabs on one deferred register under the majestic_bestiary
 * namespace: one listing most of the spawn eggs, and a second listing seven others. Each tab's
 * icon and contents are lambdas over the egg holders in BestiaryItems. The game calls them when it
 * builds the tab, after items are registered, which is why they can call get. Neither tab exists
 * until register hands TABS to the mod event bus.
 */
package com.mivolia.majesticbestiary.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class BestiaryCreativeTab {
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "majestic_bestiary");

    /**
     * The title is a translation key, so the language files need an entry for it or the raw key is
     * shown.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAJESTIC_BESTIARY =
            TABS.register("majestic_bestiary", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.majestic_bestiary"))
                    .icon(() -> new ItemStack(BestiaryItems.GOBLIN_SPAWN_EGG.get()))
                    .displayItems((parameters, output) -> {
                        output.accept(BestiaryItems.UNDEAD_SPAWN_EGG.get());
                        output.accept(BestiaryItems.GOBLIN_SPAWN_EGG.get());
                        output.accept(BestiaryItems.SATYR_SPAWN_EGG.get());
                        output.accept(BestiaryItems.GNOME_SPAWN_EGG.get());
                        output.accept(BestiaryItems.ELF_SPAWN_EGG.get());
                        output.accept(BestiaryItems.ARCANE_MAGE_SPAWN_EGG.get());
                        output.accept(BestiaryItems.DRACONID_SPAWN_EGG.get());
                        output.accept(BestiaryItems.TAUREN_SPAWN_EGG.get());
                        output.accept(BestiaryItems.GIANT_SPAWN_EGG.get());
                        output.accept(BestiaryItems.CENTAUR_SPAWN_EGG.get());
                        output.accept(BestiaryItems.GOLIATH_SPAWN_EGG.get());
                        output.accept(BestiaryItems.STONE_BEARER_SPAWN_EGG.get());
                        output.accept(BestiaryItems.FOREST_PRIESTESS_SPAWN_EGG.get());
                        output.accept(BestiaryItems.DEMON_KNIGHT_SPAWN_EGG.get());
                        output.accept(BestiaryItems.CELESTIAL_SWORDSMAN_SPAWN_EGG.get());
                        output.accept(BestiaryItems.SKY_STALKER_SPAWN_EGG.get());
                        output.accept(BestiaryItems.DEMON_SPAWN_SPAWN_EGG.get());
                        output.accept(BestiaryItems.CELESTIAL_GUARDIAN_SPAWN_EGG.get());
                        output.accept(BestiaryItems.DEMON_KING_SPAWN_EGG.get());
                        output.accept(BestiaryItems.ABORAGINO_SPAWN_EGG.get());
                        output.accept(BestiaryItems.CELESTIAL_SCHOLAR_SPAWN_EGG.get());
                        output.accept(BestiaryItems.ECLIPSE_WRAITH_SPAWN_EGG.get());
                        output.accept(BestiaryItems.DEMON_ACOLYTE_SPAWN_EGG.get());
                        output.accept(BestiaryItems.CHAINED_CONDEMNED_SPAWN_EGG.get());
                        output.accept(BestiaryItems.LAVA_IMP_SPAWN_EGG.get());
                        output.accept(BestiaryItems.LIVING_CHEST_SPAWN_EGG.get());
                        output.accept(BestiaryItems.MASONRY_SENTINEL_SPAWN_EGG.get());
                        output.accept(BestiaryItems.RUNE_APPRENTICE_SPAWN_EGG.get());
                        output.accept(BestiaryItems.VEIL_GARGOYLE_SPAWN_EGG.get());
                        output.accept(BestiaryItems.SCAFFOLD_FOREMAN_SPAWN_EGG.get());
                    })
                    .build());

    /**
     * Adding an egg to BestiaryItems does not by itself put it in either list; it must also be
     * accepted in one of the displayItems lambdas.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAJESTIC_ANIMALS =
            TABS.register("majestic_animals", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.majestic_animals"))
                    .icon(() -> new ItemStack(BestiaryItems.WOLF_SPAWN_EGG.get()))
                    .withTabsBefore(MAJESTIC_BESTIARY.getId())
                    .displayItems((parameters, output) -> {
                        output.accept(BestiaryItems.WOLF_SPAWN_EGG.get());
                        output.accept(BestiaryItems.THUNDER_BISON_SPAWN_EGG.get());
                        output.accept(BestiaryItems.SWAMP_BEHEMOTH_SPAWN_EGG.get());
                        output.accept(BestiaryItems.SPECTRAL_SERPENT_SPAWN_EGG.get());
                        output.accept(BestiaryItems.TIDE_LEVIATHAN_SPAWN_EGG.get());
                        output.accept(BestiaryItems.STORM_GULL_SPAWN_EGG.get());
                        output.accept(BestiaryItems.ELEMENTAL_SPIRIT_BEAST_SPAWN_EGG.get());
                    })
                    .build());

    /**
     * The class holds only static registry fields and is never instantiated.
     */
    private BestiaryCreativeTab() {
    }

    /**
     * Call this once during mod construction with the mod event bus; DeferredRegister then creates
     * both tabs when the creative tab registry is filled.
     */
    public static void register(IEventBus modEventBus) {
        TABS.register(modEventBus);
    }
}

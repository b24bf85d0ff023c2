// Host stand-in written for this mod, not the host's code: the base game's items the mod names.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** Base game items, each registered under minecraft:<name> when this class loads. */
public final class Items {
    public static final Item AMETHYST_SHARD = r("amethyst_shard"), ARROW = r("arrow"), BEEF = r("beef"),
            BLAZE_POWDER = r("blaze_powder"), BLAZE_ROD = r("blaze_rod"), BONE = r("bone"),
            BROWN_MUSHROOM = r("brown_mushroom"), CHAIN = r("chain"), CLAY = r("clay"), COAL = r("coal"),
            COD = r("cod"), DIAMOND = r("diamond"), EMERALD = r("emerald"), ENDER_PEARL = r("ender_pearl"),
            EXPERIENCE_BOTTLE = r("experience_bottle"), FEATHER = r("feather"),
            GLOWSTONE_DUST = r("glowstone_dust"), GOLD_INGOT = r("gold_ingot"),
            GOLD_NUGGET = r("gold_nugget"), GUNPOWDER = r("gunpowder"), IRON_INGOT = r("iron_ingot"),
            LAPIS_LAZULI = r("lapis_lazuli"), LEATHER = r("leather"), LILY_PAD = r("lily_pad"),
            MAGMA_CREAM = r("magma_cream"), MOSSY_COBBLESTONE = r("mossy_cobblestone"),
            NETHERITE_SCRAP = r("netherite_scrap"), PAPER = r("paper"),
            PRISMARINE_SHARD = r("prismarine_shard"), RED_MUSHROOM = r("red_mushroom"),
            ROTTEN_FLESH = r("rotten_flesh"), STRING = r("string"), WHEAT = r("wheat");

    private static Item r(String name) {
        // Each item is a plain Item with default properties, but in the game several of them, such
        // as ender pearls and lily pads, have their own item classes.
        Item item = new Item(new Item.Properties());
        BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item);
        return item;
    }
}

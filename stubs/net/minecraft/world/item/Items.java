// Host stand-in written for this mod, not the host's code: the base game's items the mod names.
package net.minecraft.world.item;

import java.util.Locale;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** Base game items, each registered under minecraft:<name> when this class loads. */
public final class Items {
    public static final Item AMETHYST_SHARD = register("AMETHYST_SHARD");
    public static final Item ARROW = register("ARROW");
    public static final Item BEEF = register("BEEF");
    public static final Item BLAZE_POWDER = register("BLAZE_POWDER");
    public static final Item BLAZE_ROD = register("BLAZE_ROD");
    public static final Item BONE = register("BONE");
    public static final Item BROWN_MUSHROOM = register("BROWN_MUSHROOM");
    public static final Item CHAIN = register("CHAIN");
    public static final Item CLAY = register("CLAY");
    public static final Item COAL = register("COAL");
    public static final Item COD = register("COD");
    public static final Item DIAMOND = register("DIAMOND");
    public static final Item EMERALD = register("EMERALD");
    public static final Item ENDER_PEARL = register("ENDER_PEARL");
    public static final Item EXPERIENCE_BOTTLE = register("EXPERIENCE_BOTTLE");
    public static final Item FEATHER = register("FEATHER");
    public static final Item GLOWSTONE_DUST = register("GLOWSTONE_DUST");
    public static final Item GOLD_INGOT = register("GOLD_INGOT");
    public static final Item GOLD_NUGGET = register("GOLD_NUGGET");
    public static final Item GUNPOWDER = register("GUNPOWDER");
    public static final Item IRON_INGOT = register("IRON_INGOT");
    public static final Item LAPIS_LAZULI = register("LAPIS_LAZULI");
    public static final Item LEATHER = register("LEATHER");
    public static final Item LILY_PAD = register("LILY_PAD");
    public static final Item MAGMA_CREAM = register("MAGMA_CREAM");
    public static final Item MOSSY_COBBLESTONE = register("MOSSY_COBBLESTONE");
    public static final Item NETHERITE_SCRAP = register("NETHERITE_SCRAP");
    public static final Item PAPER = register("PAPER");
    public static final Item PRISMARINE_SHARD = register("PRISMARINE_SHARD");
    public static final Item RED_MUSHROOM = register("RED_MUSHROOM");
    public static final Item ROTTEN_FLESH = register("ROTTEN_FLESH");
    public static final Item STRING = register("STRING");
    public static final Item WHEAT = register("WHEAT");

    private Items() {
    }

    private static Item register(String constantName) {
        Item item = new Item(new Item.Properties());
        BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(constantName.toLowerCase(Locale.ROOT)), item);
        return item;
    }
}

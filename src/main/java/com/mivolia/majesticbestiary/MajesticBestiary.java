/*
 * Mod entrypoint built by the loader with the mod event bus and this mod's container. It logs the
 * version, then passes the bus to each registration class in turn so their entries are registered
 * when the bus fires.
 */
package com.mivolia.majesticbestiary;

import com.mivolia.majesticbestiary.config.BestiaryConfig;
import com.mivolia.majesticbestiary.registry.BestiaryCreativeTab;
import com.mivolia.majesticbestiary.registry.BestiaryEntities;
import com.mivolia.majesticbestiary.registry.BestiaryItems;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Mod entrypoint: delegate config / mob / item / creative tab registration to the feature classes. */
@Mod(MajesticBestiary.MOD_ID)
public final class MajesticBestiary {
    public static final String MOD_ID = "majestic_bestiary";
    public static final Logger LOGGER = LoggerFactory.getLogger("Majestic Bestiary");

    public MajesticBestiary(IEventBus modEventBus, ModContainer modContainer) {
        LOGGER.info("Majestic Bestiary v{} loading", modContainer.getModInfo().getVersion());
        // Runs first, inside the constructor, because config registration looks up the mod
        // container that is active while loading.
        BestiaryConfig.registerConfigs();
        BestiaryEntities.register(modEventBus);
        BestiaryItems.register(modEventBus);
        BestiaryCreativeTab.register(modEventBus);
    }
}

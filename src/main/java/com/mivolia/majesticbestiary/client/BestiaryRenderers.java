/*
 * Client-only setup that binds each bestiary entity type to a renderer factory when the renderer
 * registration event fires on the mod bus. Most types get a BestiaryGeoRenderer that wraps a
 * BestiaryGeoModel, whose id string names the mob's asset files, together with a per-mob float.
 * Some of these renderers also chain withGlowmask() or withScale(...). The bolt type is bound to
 * the vanilla NoopRenderer instead. Each factory lambda builds a fresh model and renderer every
 * time it is invoked with a renderer context.
 */
package com.mivolia.majesticbestiary.client;

import com.mivolia.majesticbestiary.registry.BestiaryEntities;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * The modid is a literal rather than MajesticBestiary.MOD_ID, so it must be kept equal to that
 * constant. Dist.CLIENT keeps this class from being subscribed on a dedicated server, since it
 * uses client renderer types.
 */
@EventBusSubscriber(modid = "majestic_bestiary", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public final class BestiaryRenderers {
    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each .get() needs the entity type to be registered already, and it is by the time this
        // event fires. The id passed to BestiaryGeoModel must match the asset file names exactly:
        // "undead" reads geo/undead.geo.json and animations/undead.animation.json, and a mismatch
        // points the model at files that do not exist.
        event.registerEntityRenderer(BestiaryEntities.UNDEAD.get(), context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("undead"), 0.3F));
        event.registerEntityRenderer(BestiaryEntities.GOBLIN.get(), context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("goblin"), 0.275F));
        event.registerEntityRenderer(BestiaryEntities.WOLF.get(), context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("wolf"), 0.5F));
        event.registerEntityRenderer(BestiaryEntities.SATYR.get(), context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("satyr"), 0.35F));
        event.registerEntityRenderer(BestiaryEntities.GNOME.get(), context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("gnome"), 0.25F));
        event.registerEntityRenderer(BestiaryEntities.ELF.get(), context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("elf"), 0.3F));
        event.registerEntityRenderer(BestiaryEntities.ARCANE_MAGE.get(), context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("arcane_mage"), 0.3F));
        event.registerEntityRenderer(BestiaryEntities.DRACONID.get(), context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("draconid"), 0.6F));
        event.registerEntityRenderer(BestiaryEntities.TAUREN.get(), context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("tauren"), 0.45F));
        event.registerEntityRenderer(BestiaryEntities.GIANT.get(), context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("giant"), 0.8F));
        event.registerEntityRenderer(BestiaryEntities.CENTAUR.get(), context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("centaur"), 0.65F));
        event.registerEntityRenderer(BestiaryEntities.GOLIATH.get(), context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("goliath"), 0.8F));
        event.registerEntityRenderer(BestiaryEntities.STONE_BEARER.get(), context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("stone_bearer"), 0.8F));
        event.registerEntityRenderer(BestiaryEntities.FOREST_PRIESTESS.get(), context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("forest_priestess"), 0.5F));

        // These seven mobs are the same seven whose natural spawning BestiaryConfig can switch
        // off. Each one also chains withGlowmask(), and the factory returns whatever that call
        // returns.
        event.registerEntityRenderer(BestiaryEntities.THUNDER_BISON.get(), context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("thunder_bison"), 0.7F).withGlowmask());
        event.registerEntityRenderer(BestiaryEntities.SWAMP_BEHEMOTH.get(), context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("swamp_behemoth"), 0.9F).withGlowmask());
        event.registerEntityRenderer(BestiaryEntities.SPECTRAL_SERPENT.get(), context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("spectral_serpent"), 0.5F).withGlowmask());
        event.registerEntityRenderer(BestiaryEntities.TIDE_LEVIATHAN.get(), context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("tide_leviathan"), 1.1F).withGlowmask());
        event.registerEntityRenderer(BestiaryEntities.STORM_GULL.get(), context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("storm_gull"), 0.4F).withGlowmask());
        event.registerEntityRenderer(BestiaryEntities.ELEMENTAL_SPIRIT_BEAST.get(), context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("elemental_spirit_beast"), 0.6F).withGlowmask());
        event.registerEntityRenderer(BestiaryEntities.LIVING_CHEST.get(), context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("living_chest"), 0.45F).withGlowmask());

        // These are plain renderers with no chained calls. To give one of them a glowmask or a
        // scale, append the call to the constructed renderer inside its lambda, as the lines above
        // do.
        event.registerEntityRenderer(BestiaryEntities.MASONRY_SENTINEL.get(),    context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("masonry_sentinel"), 0.8F));
        event.registerEntityRenderer(BestiaryEntities.RUNE_APPRENTICE.get(),     context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("rune_apprentice"), 0.3F));
        event.registerEntityRenderer(BestiaryEntities.VEIL_GARGOYLE.get(),       context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("veil_gargoyle"), 0.4F));
        event.registerEntityRenderer(BestiaryEntities.SCAFFOLD_FOREMAN.get(),    context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("scaffold_foreman"), 0.45F));
        // The bolt has no GeckoLib model. NoopRenderer draws nothing, so the entity is invisible
        // on the client and needs no geo or animation assets.
        event.registerEntityRenderer(BestiaryEntities.ARCANE_BOLT.get(),         NoopRenderer::new);

        event.registerEntityRenderer(BestiaryEntities.DEMON_KNIGHT.get(),         context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("demon_knight"), 0.3F));

        event.registerEntityRenderer(BestiaryEntities.CELESTIAL_SWORDSMAN.get(), context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("celestial_swordsman"), 0.3F));
        // Only this line and the demon king's chain withScale(...), and both pair it with the
        // largest floats in the list (1.4F and 1.7F). The entity's hitbox still comes from its
        // registered entity type, not from this renderer.
        event.registerEntityRenderer(BestiaryEntities.CELESTIAL_GUARDIAN.get(),  context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("celestial_guardian"), 1.4F).withScale(2.6F));

        event.registerEntityRenderer(BestiaryEntities.DEMON_KING.get(),  context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("demon_king"), 1.7F).withScale(3.1F));

        event.registerEntityRenderer(BestiaryEntities.ABORAGINO.get(),  context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("aboragino"), 0.8F));

        event.registerEntityRenderer(BestiaryEntities.SKY_STALKER.get(),  context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("sky_stalker"), 0.8F));

        event.registerEntityRenderer(BestiaryEntities.DEMON_SPAWN.get(),  context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("demon_spawn"), 0.8F));

        // These five mobs form a second group that chains withGlowmask(). Unlike the seven above,
        // none of them has a spawn toggle in BestiaryConfig.
        event.registerEntityRenderer(BestiaryEntities.CELESTIAL_SCHOLAR.get(),    context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("celestial_scholar"), 0.3F).withGlowmask());
        event.registerEntityRenderer(BestiaryEntities.ECLIPSE_WRAITH.get(),       context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("eclipse_wraith"), 0.3F).withGlowmask());
        event.registerEntityRenderer(BestiaryEntities.DEMON_ACOLYTE.get(),        context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("demon_acolyte"), 0.3F).withGlowmask());
        event.registerEntityRenderer(BestiaryEntities.CHAINED_CONDEMNED.get(),    context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("chained_condemned"), 0.45F).withGlowmask());
        event.registerEntityRenderer(BestiaryEntities.LAVA_IMP.get(),             context -> new BestiaryGeoRenderer<>(context, new BestiaryGeoModel<>("lava_imp"), 0.25F).withGlowmask());
    }

    /**
     * The private constructor keeps the class static-only; the event system calls the static
     * handler without an instance.
     */
    private BestiaryRenderers() {
    }
}

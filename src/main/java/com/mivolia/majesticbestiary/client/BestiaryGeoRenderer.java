package com.mivolia.majesticbestiary.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

/**
 * GeckoLib entity renderer shared by every mob. Each mob only differs in its model, its shadow
 * and, for a few, a glowmask layer or a larger scale.
 */
public class BestiaryGeoRenderer<T extends Entity & GeoAnimatable> extends GeoEntityRenderer<T> {

    public BestiaryGeoRenderer(EntityRendererProvider.Context context, GeoModel<T> model, float shadowRadius) {
        super(context, model);
        // Radius in blocks of the round shadow under the mob; roughly half its width.
        this.shadowRadius = shadowRadius;
    }

    /**
     * Adds GeckoLib's glow layer, which draws {@code textures/entity/<id>_glowmask.png} full-bright
     * over the model, so that texture must sit beside the mob's own one.
     */
    public BestiaryGeoRenderer<T> withGlowmask() {
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
        return this;
    }
}

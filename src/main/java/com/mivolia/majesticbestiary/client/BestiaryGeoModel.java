/*
 * GeckoLib entity model that finds a mob's geometry and animation files from one id under this
 * mod's namespace. For example, id "wolf" gives majestic_bestiary:geo/wolf.geo.json and
 * majestic_bestiary:animations/wolf.animation.json.
 */
package com.mivolia.majesticbestiary.client;

import com.mivolia.majesticbestiary.MajesticBestiary;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;

/** Default GeckoLib model reading {@code geo/<name>.geo.json} + {@code animations/<name>.animation.json}. */
public class BestiaryGeoModel<T extends Entity & GeoAnimatable> extends DefaultedEntityGeoModel<T> {
    private final ResourceLocation modelResource;
    private final ResourceLocation animationResource;

    public BestiaryGeoModel(String id) {
        super(ResourceLocation.fromNamespaceAndPath(MajesticBestiary.MOD_ID, id), true);
        // Both locations are built once here, so the per-render getters return the same objects
        // instead of rebuilding them. They override whatever model and animation paths the
        // superclass derives from the id.
        this.modelResource = ResourceLocation.fromNamespaceAndPath(MajesticBestiary.MOD_ID, "geo/" + id + ".geo.json");
        this.animationResource = ResourceLocation.fromNamespaceAndPath(MajesticBestiary.MOD_ID, "animations/" + id + ".animation.json");
    }

    @Override
    public ResourceLocation getModelResource(T animatable) {
        return modelResource;
    }

    @Override
    public ResourceLocation getAnimationResource(T animatable) {
        return animationResource;
    }
}

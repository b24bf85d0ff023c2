// Host stand-in written for this mod, not the host's code: GeckoLib's entity model with default paths.
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.animatable.GeoAnimatable;

/** Paths from one asset id: geo/entity/<id>.geo.json, animations/entity/<id>.animation.json, textures/entity/<id>.png. */
public class DefaultedEntityGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final ResourceLocation id;

    public DefaultedEntityGeoModel(ResourceLocation id, boolean turnsHead) {
        this.id = id;
    }

    private ResourceLocation at(String folder, String suffix) {
        return ResourceLocation.fromNamespaceAndPath(id.getNamespace(), folder + "/entity/" + id.getPath() + suffix);
    }

    @Override
    public ResourceLocation getModelResource(T animatable) {
        return at("geo", ".geo.json");
    }

    @Override
    public ResourceLocation getAnimationResource(T animatable) {
        return at("animations", ".animation.json");
    }

    @Override
    public ResourceLocation getTextureResource(T animatable) {
        return at("textures", ".png");
    }
}

// Host stand-in written for this mod, not the host's code: GeckoLib's entity model with default paths.
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.animatable.GeoAnimatable;

/**
 * Paths from one asset id: {@code geo/entity/<path>.geo.json},
 * {@code animations/entity/<path>.animation.json} and {@code textures/entity/<path>.png}.
 */
public class DefaultedEntityGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final ResourceLocation modelResource;
    private final ResourceLocation animationResource;
    private final ResourceLocation textureResource;
    private final boolean turnsHead;

    public DefaultedEntityGeoModel(ResourceLocation assetSubpath, boolean turnsHead) {
        String namespace = assetSubpath.getNamespace();
        String path = assetSubpath.getPath();
        this.modelResource = ResourceLocation.fromNamespaceAndPath(namespace, "geo/entity/" + path + ".geo.json");
        this.animationResource = ResourceLocation.fromNamespaceAndPath(namespace, "animations/entity/" + path + ".animation.json");
        this.textureResource = ResourceLocation.fromNamespaceAndPath(namespace, "textures/entity/" + path + ".png");
        this.turnsHead = turnsHead;
    }

    @Override
    public ResourceLocation getModelResource(T animatable) {
        return this.modelResource;
    }

    @Override
    public ResourceLocation getAnimationResource(T animatable) {
        return this.animationResource;
    }

    @Override
    public ResourceLocation getTextureResource(T animatable) {
        return this.textureResource;
    }

    /** Whether the head bone follows the entity's look direction. */
    public boolean turnsHead() {
        return this.turnsHead;
    }
}

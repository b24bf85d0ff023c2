// Host stand-in written for this mod, not the host's code: GeckoLib's glowmask layer.
package software.bernie.geckolib.renderer.layer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/** Draws the model texture with "_glowmask" before ".png" full-bright. */
public class AutoGlowingGeoLayer<T extends Entity & GeoAnimatable> {
    private final GeoEntityRenderer<T> renderer;

    public AutoGlowingGeoLayer(GeoEntityRenderer<T> renderer) {
        this.renderer = renderer;
    }

    public ResourceLocation getTextureResource(T animatable) {
        ResourceLocation texture = renderer.getGeoModel().getTextureResource(animatable);
        return ResourceLocation.fromNamespaceAndPath(texture.getNamespace(), texture.getPath().replace(".png", "_glowmask.png"));
    }
}

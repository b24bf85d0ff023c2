// Host stand-in written for this mod, not the host's code: GeckoLib's glowmask layer.
package software.bernie.geckolib.renderer.layer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/** Draws the model's glowmask texture full-bright: the model texture with "_glowmask" before ".png". */
public class AutoGlowingGeoLayer<T extends Entity & GeoAnimatable> extends GeoRenderLayer<T> {
    public AutoGlowingGeoLayer(GeoEntityRenderer<T> renderer) {
        super(renderer);
    }

    /** The glowmask texture; textures/entity/bison.png gives textures/entity/bison_glowmask.png. */
    public ResourceLocation getTextureResource(T animatable) {
        ResourceLocation texture = getGeoModel().getTextureResource(animatable);
        String path = texture.getPath();
        if (path.endsWith(".png")) {
            path = path.substring(0, path.length() - ".png".length());
        }
        return ResourceLocation.fromNamespaceAndPath(texture.getNamespace(), path + "_glowmask.png");
    }
}

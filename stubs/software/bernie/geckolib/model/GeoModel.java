// Host stand-in written for this mod, not the host's code: GeckoLib's model description.
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public abstract class GeoModel<T extends GeoAnimatable> {
    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);
}

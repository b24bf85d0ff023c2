// Host stand-in written for this mod, not the host's code: GeckoLib's one-manager instance cache.
package software.bernie.geckolib.animatable.instance;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimatableManager;

/**
 * One manager per animatable. It is built on first use, not in the constructor: the cache is
 * made while the animatable is still being constructed, before the fields its controllers read.
 */
public class SingletonAnimatableInstanceCache extends AnimatableInstanceCache {
    private final GeoAnimatable animatable;
    private @Nullable AnimatableManager manager;

    public SingletonAnimatableInstanceCache(GeoAnimatable animatable) {
        this.animatable = animatable;
    }

    @Override
    public AnimatableManager getManager() {
        if (this.manager == null) {
            this.manager = new AnimatableManager(this.animatable);
        }
        return this.manager;
    }
}

// Host stand-in written for this mod, not the host's code: GeckoLib's animatable instance cache.
package software.bernie.geckolib.animatable.instance;

import software.bernie.geckolib.animation.AnimatableManager;

/** Holds the animation manager of an animatable. */
public abstract class AnimatableInstanceCache {
    public abstract AnimatableManager getManager();
}

// Host stand-in written for this mod, not the host's code: GeckoLib's controller result.
package software.bernie.geckolib.animation;

public enum PlayState {
    CONTINUE
}

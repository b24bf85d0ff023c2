// Host stand-in written for this mod, not the host's code: GeckoLib's controller result.
package software.bernie.geckolib.animation;

/** What a controller's state handler answers: keep playing, or stop. */
public enum PlayState {
    CONTINUE,
    STOP
}

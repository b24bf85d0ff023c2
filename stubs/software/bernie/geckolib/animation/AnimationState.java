// Host stand-in written for this mod, not the host's code: GeckoLib's per-frame controller state.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationState<T extends GeoAnimatable> {
    public boolean moving;
    public RawAnimation animation;

    public boolean isMoving() {
        return moving;
    }

    public void setAnimation(RawAnimation animation) {
        this.animation = animation;
    }
}

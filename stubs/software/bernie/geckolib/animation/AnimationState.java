// Host stand-in written for this mod, not the host's code: GeckoLib's per-frame controller state.
package software.bernie.geckolib.animation;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoAnimatable;

/** What a state handler sees (whether the animatable moves) and where it sets the clip to play. */
public class AnimationState<T extends GeoAnimatable> {
    private final boolean moving;
    private @Nullable RawAnimation animation;

    public AnimationState(boolean moving) {
        this.moving = moving;
    }

    public boolean isMoving() {
        return this.moving;
    }

    public void setAnimation(RawAnimation animation) {
        this.animation = animation;
    }

    public @Nullable RawAnimation getAnimation() {
        return this.animation;
    }
}

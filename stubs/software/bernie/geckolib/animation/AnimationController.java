// Host stand-in written for this mod, not the host's code: GeckoLib's animation controller.
package software.bernie.geckolib.animation;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import software.bernie.geckolib.animatable.GeoAnimatable;

/** A named controller with its triggerable clips; the state handler and transition only serve rendering, so are not kept. */
public class AnimationController<T extends GeoAnimatable> {
    public final String name;
    public final Map<String, RawAnimation> triggerableAnimations = new LinkedHashMap<>();

    public AnimationController(T animatable, String name, int transitionTicks, Function<AnimationState<T>, PlayState> stateHandler) {
        this.name = name;
    }

    public void triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
    }
}

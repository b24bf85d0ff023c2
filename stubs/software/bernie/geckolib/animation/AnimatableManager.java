// Host stand-in written for this mod, not the host's code: GeckoLib's animatable manager.
package software.bernie.geckolib.animation;

import java.util.LinkedHashMap;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoAnimatable;

/** The controllers of one animatable, by name, and the last trigger played on them. */
public class AnimatableManager {
    public record Triggered(String controllerName, String triggerName) {
    }

    public interface ControllerRegistrar {
        void add(AnimationController<?> controller);
    }

    public final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();
    private Triggered lastTriggered;

    public AnimatableManager(GeoAnimatable animatable) {
        animatable.registerControllers(controller -> controllers.put(controller.name, controller));
    }

    /** Plays the named trigger of the named controller; a name not registered there plays nothing. */
    public void tryTriggerAnimation(String controllerName, String animName) {
        if (controllers.get(controllerName).triggerableAnimations.containsKey(animName)) {
            lastTriggered = new Triggered(controllerName, animName);
        }
    }

    public Triggered getLastTriggered() {
        return lastTriggered;
    }
}

// Host stand-in written for this mod, not the host's code: GeckoLib's animatable manager.
package software.bernie.geckolib.animation;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoAnimatable;

/** The controllers of one animatable, by name, and the last trigger played on them. */
public class AnimatableManager {
    /** A trigger that played: the controller, the trigger name and its clip. */
    public record Triggered(String controllerName, String triggerName, RawAnimation animation) {
    }

    private final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();
    private @Nullable Triggered lastTriggered;

    public AnimatableManager(GeoAnimatable animatable) {
        animatable.registerControllers(new ControllerRegistrar(this.controllers));
    }

    public Map<String, AnimationController<?>> getAnimationControllers() {
        return Collections.unmodifiableMap(this.controllers);
    }

    /** Plays a trigger on the named controller; an unknown controller or trigger is ignored. */
    public void tryTriggerAnimation(String controllerName, String animName) {
        AnimationController<?> controller = this.controllers.get(controllerName);
        if (controller == null) {
            return;
        }
        RawAnimation animation = controller.tryTriggerAnimation(animName);
        if (animation != null) {
            this.lastTriggered = new Triggered(controllerName, animName, animation);
        }
    }

    /** The last trigger played on any controller, or null if none was. */
    public @Nullable Triggered getLastTriggered() {
        return this.lastTriggered;
    }

    /** Handed to {@code registerControllers}; each added controller joins the manager. */
    public static final class ControllerRegistrar {
        private final Map<String, AnimationController<?>> controllers;

        private ControllerRegistrar(Map<String, AnimationController<?>> controllers) {
            this.controllers = controllers;
        }

        public ControllerRegistrar add(AnimationController<?>... controllers) {
            for (AnimationController<?> controller : controllers) {
                this.controllers.put(controller.getName(), controller);
            }
            return this;
        }
    }
}

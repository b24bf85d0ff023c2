// Host stand-in written for this mod, not the host's code: GeckoLib's animation controller.
package software.bernie.geckolib.animation;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoAnimatable;

/**
 * A named controller: its state handler picks the running clip, and its triggers are clips
 * that can be played on demand by name. The animatable and the transition length only serve
 * rendering, so they are not kept.
 */
public class AnimationController<T extends GeoAnimatable> {
    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    private final String name;
    private final AnimationStateHandler<T> stateHandler;
    private final Map<String, RawAnimation> triggerableAnimations = new LinkedHashMap<>();
    private @Nullable RawAnimation triggeredAnimation;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> stateHandler) {
        this.name = name;
        this.stateHandler = stateHandler;
    }

    public String getName() {
        return this.name;
    }

    /** Registers a clip that {@code triggerAnim} can play under the given name. */
    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        this.triggerableAnimations.put(name, animation);
        return this;
    }

    public Map<String, RawAnimation> getTriggerableAnimations() {
        return Collections.unmodifiableMap(this.triggerableAnimations);
    }

    /** Plays the named trigger and returns its clip, or null when no such trigger is registered. */
    public @Nullable RawAnimation tryTriggerAnimation(String animName) {
        RawAnimation animation = this.triggerableAnimations.get(animName);
        if (animation != null) {
            this.triggeredAnimation = animation;
        }
        return animation;
    }

    /** The last trigger played on this controller, or null if none was. */
    public @Nullable RawAnimation getTriggeredAnimation() {
        return this.triggeredAnimation;
    }

    /**
     * Asks the state handler once, as a frame would, and returns the clip it set, or null when
     * it stops.
     */
    public @Nullable RawAnimation runStateHandler(boolean moving) {
        AnimationState<T> state = new AnimationState<>(moving);
        return this.stateHandler.handle(state) == PlayState.CONTINUE ? state.getAnimation() : null;
    }
}

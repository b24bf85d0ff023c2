// Host stand-in written for this mod, not the host's code: GeckoLib's clip sequence.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

/** Keeps only the clip names in play order, not how each clip loops. */
public final class RawAnimation {
    private final List<String> stages = new ArrayList<>();

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation thenPlay(String animationName) {
        stages.add(animationName);
        return this;
    }

    public RawAnimation thenPlayAndHold(String animationName) {
        return thenPlay(animationName);
    }

    public RawAnimation thenLoop(String animationName) {
        return thenPlay(animationName);
    }

    public List<String> getStageNames() {
        return stages;
    }
}

// Host stand-in written for this mod, not the host's code: the game's boss bar.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

/** A boss bar: name, colour, style and how full it is (0 to 1). */
public abstract class BossEvent {
    private Component name;
    private final BossBarColor color;
    private final BossBarOverlay overlay;
    private float progress = 1.0F;

    protected BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        this.name = name;
        this.color = color;
        this.overlay = overlay;
    }

    public Component getName() {
        return name;
    }

    public void setName(Component name) {
        this.name = name;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public BossBarColor getColor() {
        return color;
    }

    public BossBarOverlay getOverlay() {
        return overlay;
    }

    public enum BossBarColor {
        BLUE,
        RED,
        PURPLE
    }

    public enum BossBarOverlay {
        PROGRESS
    }
}

// Host stand-in written for this mod, not the host's code: the game's boss bar.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    private Component name;
    private float progress = 1.0F;

    protected BossEvent(Component name) { this.name = name; }
    public Component getName() { return name; }
    public void setName(Component name) { this.name = name; }
    public float getProgress() { return progress; }
    public void setProgress(float progress) { this.progress = progress; }
    public enum BossBarColor { BLUE, RED, PURPLE }
    public enum BossBarOverlay { PROGRESS }
}

// Host stand-in written for this mod, not the host's code: the game's status effect.
package net.minecraft.world.effect;

public class MobEffect {
}

// Host stand-in written for this mod, not the host's code: a kind of fluid.
package net.minecraft.world.level.material;

/** Only the type of fluid tags here; water is the one fluid. */
public class Fluid {
}

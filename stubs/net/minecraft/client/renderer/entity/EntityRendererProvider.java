// Host stand-in written for this mod, not the host's code: Minecraft's entity renderer factory.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    /** What a factory receives; empty, as nothing here draws. */
    class Context {
    }
}

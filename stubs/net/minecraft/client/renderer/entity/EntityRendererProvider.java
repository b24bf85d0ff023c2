// Host stand-in written for this mod, not the host's code: Minecraft's entity renderer factory.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

/** Makes the renderer of one entity type when the client sets up its renderers. */
@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    /** What a factory receives; the host makes it with no arguments, as nothing here draws. */
    class Context {
        public Context() {
        }
    }
}

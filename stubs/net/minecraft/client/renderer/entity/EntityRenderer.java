// Host stand-in written for this mod, not the host's code: Minecraft's entity renderer base, drawing nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

/** Base of every entity renderer; here it only keeps the shadow radius. */
public abstract class EntityRenderer<T extends Entity> {
    protected float shadowRadius;

    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public float getShadowRadius() {
        return this.shadowRadius;
    }
}

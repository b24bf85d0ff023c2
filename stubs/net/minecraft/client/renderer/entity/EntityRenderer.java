// Host stand-in written for this mod, not the host's code: Minecraft's entity renderer base, drawing nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public class EntityRenderer<T extends Entity> {
    protected float shadowRadius;

    public float getShadowRadius() {
        return shadowRadius;
    }
}

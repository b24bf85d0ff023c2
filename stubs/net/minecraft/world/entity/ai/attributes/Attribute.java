// Host stand-in written for this mod, not the host's code: the game's entity attribute.
package net.minecraft.world.entity.ai.attributes;

/** A numeric stat of living entities, with the value it has when a builder gives none. */
public class Attribute {
    private final String descriptionId;
    private final double defaultValue;

    public Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    public double getDefaultValue() {
        return defaultValue;
    }

    @Override
    public String toString() {
        return descriptionId;
    }
}

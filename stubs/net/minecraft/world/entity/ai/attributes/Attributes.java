// Host stand-in written for this mod, not the host's code: the game's attribute list.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final Attribute MAX_HEALTH = new Attribute(20.0);
    public static final Attribute ATTACK_DAMAGE = new Attribute(2.0);
    public static final Attribute ARMOR = new Attribute(0.0);
    public static final Attribute MOVEMENT_SPEED = new Attribute(0.7);
    public static final Attribute FLYING_SPEED = new Attribute(0.4);
    public static final Attribute KNOCKBACK_RESISTANCE = new Attribute(0.0);
    public static final Attribute FOLLOW_RANGE = new Attribute(32.0);
}

// Stand-in for Minecraft's Attributes, by name.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final String ARMOR = "armor";
    public static final String KNOCKBACK_RESISTANCE = "knockback_resistance";
}

// Stand-in for Minecraft's DamageTypeTags: damage that a shield does not block.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public class DamageTypeTags {
    public static final TagKey<Object> BYPASSES_SHIELD = TagKey.create(null, ResourceLocation.withDefaultNamespace("bypasses_shield"));
}

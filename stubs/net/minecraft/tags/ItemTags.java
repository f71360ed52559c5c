// Stand-in for Minecraft's ItemTags: the vanilla tool material tags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
    public static final TagKey<Item> WOODEN_TOOL_MATERIALS = bind("wooden_tool_materials");
    public static final TagKey<Item> IRON_TOOL_MATERIALS = bind("iron_tool_materials");
    public static final TagKey<Item> DIAMOND_TOOL_MATERIALS = bind("diamond_tool_materials");

    private static TagKey<Item> bind(String name) {
        // Passes the registry itself, where vanilla passes the item registry's key.
        return TagKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace(name));
    }
}

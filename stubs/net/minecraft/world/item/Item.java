// Stand-in for Minecraft's Item: it keeps what its properties set, readable back.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class Item {
    public final Map<String, Object> components;

    public Item(Properties properties) {
        // Shares the properties' public map, whereas Minecraft's item builds its own component map
        // from the properties.
        components = properties.components;
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this);
    }

    public static class Properties {
        private final Map<String, Object> components = new LinkedHashMap<>();

        private Properties set(String name, Object value) {
            components.put(name, value);
            return this;
        }

        public Properties durability(int durability) {
            return set("durability", durability);
        }

        public Properties attributes(ItemAttributeModifiers modifiers) {
            return set("attribute_modifiers", modifiers);
        }

        public <T> Properties component(DataComponents.Type<T> type, T value) {
            return set(type.name(), value);
        }

        public Properties repairable(TagKey<Item> repairItems) {
            return set("repairable", repairItems);
        }

        public Properties equippableUnswappable(EquipmentSlot slot) {
            return set("equippable_unswappable", slot);
        }

        public Properties enchantable(int value) {
            return set("enchantable", value);
        }
    }
}

// Stand-in for Minecraft's ItemAttributeModifiers, its own builder: the modifiers an item gives in each slot group.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public record ItemAttributeModifiers(List<Entry> modifiers) {
    public record Entry(String attribute, AttributeModifier modifier, EquipmentSlotGroup slot) {
    }

    public static ItemAttributeModifiers builder() {
        return new ItemAttributeModifiers(new ArrayList<>());
    }

    /**
     * Mutates this record's list, whereas Minecraft's separate builder yields an immutable result.
     */
    public ItemAttributeModifiers add(String attribute, AttributeModifier modifier, EquipmentSlotGroup slot) {
        modifiers.add(new Entry(attribute, modifier, slot));
        return this;
    }

    public ItemAttributeModifiers build() {
        return this;
    }
}

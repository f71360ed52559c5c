/*
 * Registers six shield items whose properties are built from ModConfig.INSTANCE inside deferred
 * factories. Shields calls ModConfig.load() before attaching ITEMS to the mod bus, and the
 * factories run only when the item registry event fires, so they see the loaded file rather than
 * the defaults. Each factory looks up the shield's stats and turns them into durability, attribute
 * modifiers, a BlocksAttacks component and a break sound, resolving sound names through
 * getSoundHolder. The resulting DeferredItem fields feed the creative tab built in Shields.
 */
package com.taltezo.shield.item;

import com.taltezo.shield.Shields;
import com.taltezo.shield.config.ModConfig;
import com.taltezo.shield.sound.ModSounds;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.component.BlocksAttacks;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.block.entity.BannerPatternLayers;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    /**
     * Its entries reach the game only because the Shields constructor attaches it to the mod event
     * bus.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(Shields.MODID);

    /**
     * Called once per factory, so the enable flag and values are read at registration time. Each
     * attribute gets separate main-hand and off-hand modifiers with distinct ids, each adding a
     * flat amount; with the default 3.0 armor, a shield held in either hand adds 3 armor points.
     * When the flag is off, the returned component carries no modifiers at all.
     */
    private static ItemAttributeModifiers getShieldModifiers() {
        if (ModConfig.INSTANCE.settings.enable_custom_attributes) {
            return ItemAttributeModifiers.builder()
                    .add(Attributes.ARMOR, new AttributeModifier(ResourceLocation.fromNamespaceAndPath(Shields.MODID, "shield_armor_offhand"), ModConfig.INSTANCE.global_attributes.shield_armor_value, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.OFFHAND)
                    .add(Attributes.ARMOR, new AttributeModifier(ResourceLocation.fromNamespaceAndPath(Shields.MODID, "shield_armor_mainhand"), ModConfig.INSTANCE.global_attributes.shield_armor_value, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                    .add(Attributes.KNOCKBACK_RESISTANCE, new AttributeModifier(ResourceLocation.fromNamespaceAndPath(Shields.MODID, "shield_kb_offhand"), ModConfig.INSTANCE.global_attributes.shield_knockback_resistance, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.OFFHAND)
                    .add(Attributes.KNOCKBACK_RESISTANCE, new AttributeModifier(ResourceLocation.fromNamespaceAndPath(Shields.MODID, "shield_kb_mainhand"), ModConfig.INSTANCE.global_attributes.shield_knockback_resistance, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                    .build();
        }
        return ItemAttributeModifiers.builder().build();
    }

    /**
     * Tags in the shared c namespace; which items they contain comes from data packs, not from
     * this code.
     */
    public static final TagKey<Item> OBSIDIAN_REPAIR_MATERIALS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "obsidian"));
    public static final TagKey<Item> EMERALD_REPAIR_MATERIALS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "emeralds"));
    public static final TagKey<Item> NETHERITE_SCRAP_REPAIR_MATERIALS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "netherite_scrap"));

    /**
     * Turns a config string into a sound holder, where empty means no sound. A string without a
     * colon is taken as a minecraft id. Splitting at most once keeps any later colon in the path,
     * where ResourceLocation rejects it and the catch below returns empty. For example,
     * minecraft:item.shield.break gives namespace minecraft and path item.shield.break.
     */
    private static Optional<Holder<SoundEvent>> getSoundHolder(String soundStr) {
        if (soundStr == null || soundStr.isEmpty()) return Optional.empty();
        try {
            String[] parts = soundStr.split(":", 2);
            ResourceLocation id = parts.length == 2 ? ResourceLocation.fromNamespaceAndPath(parts[0], parts[1]) : ResourceLocation.fromNamespaceAndPath("minecraft", parts[0]);
            // Ids in this mod's namespace are matched by path to the fields in ModSounds, so a new
            // mod sound needs its own case here; an unknown path gives empty.
            if (id.getNamespace().equals(Shields.MODID)) {
                return switch (id.getPath()) {
                    case "wooden_shield_block" -> Optional.of(ModSounds.SHIELD_WOODEN);
                    case "round_iron_shield_block" -> Optional.of(ModSounds.SHIELD_ROUND_IRON);
                    case "diamond_shield_block" -> Optional.of(ModSounds.SHIELD_DIAMOND);
                    case "emerald_shield_block" -> Optional.of(ModSounds.SHIELD_EMERALD);
                    case "obsidian_shield_block" -> Optional.of(ModSounds.SHIELD_OBSIDIAN);
                    case "round_netherite_shield_block" -> Optional.of(ModSounds.SHIELD_ROUND_NETHERITE);
                    default -> Optional.empty();
                };
            } else {
                // Other namespaces are looked up in the built-in sound registry, and an id not
                // registered there yields empty.
                return BuiltInRegistries.SOUND_EVENT.getOptional(id).map(BuiltInRegistries.SOUND_EVENT::wrapAsHolder);
            }
        } catch (Exception e) {
            Shields.LOGGER.error("Failed to parse sound: " + soundStr, e);
            return Optional.empty();
        }
    }

    /**
     * Wraps ITEMS.registerItem so the item name doubles as the key into the config's shields map;
     * enchantability decides whether the enchantable component is set.
     */
    private static DeferredItem<Item> registerShield(String name, TagKey<Item> repairMaterials, int enchantability) {
        return ITEMS.registerItem(name, properties -> {
            // The factory runs when the item registry event fires, and a name with no entry in the
            // shields map takes its default stats. deflection_cooldown becomes the block delay in
            // seconds. damage_reduction_percent fills the reduction's first slot, which vanilla
            // reads as the horizontal blocking angle in degrees. With base 0, the blocked damage
            // is factor times damage, capped at the damage. For example, factor 1.5 against 10
            // damage gives 15, capped to 10, so any factor of 1.0 or more blocks the full hit.
            // break_sound serves both as the disable sound and as the item's break sound, falling
            // back to the vanilla shield break.
            ModConfig.ShieldStats stats = ModConfig.INSTANCE.shields.computeIfAbsent(name, missing -> new ModConfig().shields.get(missing));

            // BlocksAttacks constructor is:
            // (float blockDelaySeconds, float disableCooldownScale, List<DamageReduction> damageReductions, ItemDamageFunction itemDamage, Optional<TagKey<DamageType>> bypassedBy, Optional<Holder<SoundEvent>> blockSound, Optional<Holder<SoundEvent>> disableSound)

            var props = properties
                    .durability(stats.durability)
                    .attributes(getShieldModifiers())
                    .component(DataComponents.BANNER_PATTERNS, BannerPatternLayers.EMPTY)
                    .repairable(repairMaterials)
                    .equippableUnswappable(EquipmentSlot.OFFHAND)
                    .component(DataComponents.BLOCKS_ATTACKS, new BlocksAttacks(
                            (float) stats.deflection_cooldown,
                            1.0f,
                            List.of(new BlocksAttacks.DamageReduction((float) stats.damage_reduction_percent, Optional.empty(), 0.0f, (float) stats.damage_reduction_factor)),
                            BlocksAttacks.ItemDamageFunction.DEFAULT,
                            Optional.of(DamageTypeTags.BYPASSES_SHIELD),
                            getSoundHolder(stats.block_sound),
                            getSoundHolder(stats.break_sound)
                    ))
                    .component(DataComponents.BREAK_SOUND, getSoundHolder(stats.break_sound).orElse(SoundEvents.SHIELD_BREAK));

            // Only a positive value sets the enchantable component; the wooden and round iron
            // shields pass 0 and go without it.
            if (enchantability > 0) {
                props.enchantable(enchantability);
            }

            return new ShieldItem(props);
        });
    }

    /**
     * Declared after ITEMS and the tag constants, so those are already set when these static
     * initialisers run. Each name has to match a key in the default shields map, because the
     * fallback stats lookup draws on that map.
     */
    public static final DeferredItem<Item> WOODEN_SHIELD = registerShield("wooden_shield", ItemTags.WOODEN_TOOL_MATERIALS, 0);
    public static final DeferredItem<Item> OBSIDIAN_SHIELD = registerShield("obsidian_shield", OBSIDIAN_REPAIR_MATERIALS, 32);
    public static final DeferredItem<Item> EMERALD_SHIELD = registerShield("emerald_shield", EMERALD_REPAIR_MATERIALS, 26);
    public static final DeferredItem<Item> DIAMOND_SHIELD = registerShield("diamond_shield", ItemTags.DIAMOND_TOOL_MATERIALS, 20);
    public static final DeferredItem<Item> ROUND_IRON_SHIELD = registerShield("round_iron_shield", ItemTags.IRON_TOOL_MATERIALS, 0);
    public static final DeferredItem<Item> ROUND_NETHERITE_SHIELD = registerShield("round_netherite_shield", NETHERITE_SCRAP_REPAIR_MATERIALS, 38);
}

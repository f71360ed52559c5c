/*
 * Tests that the JSON config, read through ModConfig, decides how the shield items are built. The
 * first test serialises an edited copy of the default ModConfig, reruns the whole launch and reads
 * the results back from the item components. The other two call ModConfig.load directly on an
 * empty file and on unreadable ones.
 */
package com.taltezo.shield;

import static com.taltezo.shield.item.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.taltezo.shield.config.ModConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import launch.Launcher;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.BlocksAttacks;
import net.neoforged.neoforge.registries.DeferredItem;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConfigTest {
    /**
     * Relative to the working directory, which is also where the test launcher's config folder
     * resolves; ShieldsTest uses the same path.
     */
    static final Path CONFIG = Path.of("config/shields.json");

    @BeforeEach
    void clear() throws Exception {
        Files.createDirectories(CONFIG.getParent());
        // This also removes the empty directory that the last test leaves at this path; a
        // directory with entries in it would make this call throw.
        Files.deleteIfExists(CONFIG);
    }

    @Test
    void editedConfigReachesTheItemsAndSoundIdsResolveByTheRules() throws Exception {
        ModConfig config = new ModConfig();
        config.settings.enable_custom_attributes = false;
        ModConfig.ShieldStats wooden = config.shields.get("wooden_shield");
        wooden.durability = 999;
        wooden.damage_reduction_percent = 45;
        wooden.damage_reduction_factor = 0.5;
        wooden.deflection_cooldown = 0.75;
        // With no namespace, this is expected to resolve to the vanilla shield break sound. The
        // unregistered minecraft:unknown below is expected to leave the disable sound empty.
        wooden.block_sound = "item.shield.break";
        wooden.break_sound = "minecraft:unknown";
        // An unregistered mod id, an empty string and the malformed a:b:c are all expected to
        // leave their sound empty.
        config.shields.get("round_iron_shield").block_sound = "shields:unknown";
        config.shields.get("round_iron_shield").break_sound = "";
        config.shields.get("diamond_shield").block_sound = "a:b:c";
        config.shields.remove("emerald_shield");
        Files.writeString(CONFIG, new Gson().toJson(config));
        Launcher.load("Steve");

        assertEquals(999, WOODEN_SHIELD.get().components.get("durability"));
        // With custom attributes off, the modifier list is empty instead of holding the armor and
        // knockback entries.
        assertEquals("ItemAttributeModifiers[modifiers=[]]", WOODEN_SHIELD.get().components.get("attribute_modifiers").toString());
        assertEquals(SoundEvents.SHIELD_BREAK, WOODEN_SHIELD.get().components.get("break_sound"));
        assertEquals(0.75f, blocking(WOODEN_SHIELD).blockDelaySeconds());
        // The percent lands in the angle field (45 here), with base 0 and the factor passed
        // through as 0.5.
        assertEquals(new BlocksAttacks.DamageReduction(45f, Optional.empty(), 0f, 0.5f), blocking(WOODEN_SHIELD).damageReductions().get(0));
        assertEquals(Optional.of(SoundEvents.SHIELD_BREAK), blocking(WOODEN_SHIELD).blockSound());
        assertEquals(Optional.empty(), blocking(WOODEN_SHIELD).disableSound());
        assertEquals(Optional.empty(), blocking(ROUND_IRON_SHIELD).blockSound());
        assertEquals(Optional.empty(), blocking(ROUND_IRON_SHIELD).disableSound());
        assertEquals(Optional.empty(), blocking(DIAMOND_SHIELD).blockSound());
        // Removing a shield's entry keeps its default durability rather than dropping the item.
        assertEquals(536, EMERALD_SHIELD.get().components.get("durability"));
    }

    static BlocksAttacks blocking(DeferredItem<Item> shield) {
        return (BlocksAttacks) shield.get().components.get("blocks_attacks");
    }

    @Test
    void emptyFileGivesDefaultsAndStaysEmpty() throws Exception {
        Files.writeString(CONFIG, "");
        // With INSTANCE cleared, the read below passes only if load sets a fresh instance.
        ModConfig.INSTANCE = null;
        ModConfig.load();
        assertEquals(286, ModConfig.INSTANCE.shields.get("wooden_shield").durability);
        assertEquals("", Files.readString(CONFIG));
    }

    @Test
    void unreadableFileGivesDefaults() throws Exception {
        Files.writeString(CONFIG, "{");
        // No assertion follows this call; this step only requires load not to throw on truncated
        // JSON.
        ModConfig.load();
        Files.delete(CONFIG);
        Files.createDirectory(CONFIG);
        ModConfig.INSTANCE = null;
        ModConfig.load();
        assertEquals(6, ModConfig.INSTANCE.shields.size());
    }
}

/*
 * Keeps the mod's settings in shields.json inside the loader's config directory, read and written
 * with Gson, whose JSON keys are the field names exactly as written. The Shields constructor calls
 * load() before any registers are attached, and load() replaces the static INSTANCE with the
 * parsed file or with fresh defaults. Item factories then read INSTANCE, and save() serialises
 * whatever INSTANCE holds at that moment.
 */
package com.taltezo.shield.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.taltezo.shield.Shields;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.neoforged.fml.loading.FMLPaths;

public class ModConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once when the class initialises, so the loader's config path must already be
     * available by the first use of ModConfig.
     */
    private static final File CONFIG_FILE = FMLPaths.CONFIGDIR.get().resolve("shields.json").toFile();

    public static class Settings {
        public boolean enable_shield_enchantments_on_block = true;
        public boolean enable_custom_attributes = true;
    }

    public static class GlobalAttributes {
        public double shield_armor_value = 3.0;
        public double shield_knockback_resistance = 0.5;
    }

    /**
     * Having no no-argument constructor, these are built by Gson without running the constructor,
     * so a key left out of a JSON entry reads as 0 or null.
     */
    public static class ShieldStats {
        public int durability;
        public double damage_reduction_percent;
        public double damage_reduction_factor;
        public double deflection_cooldown;
        public String block_sound;
        public double block_sound_volume;
        public String break_sound;

        public ShieldStats(int durability, double damage_reduction_percent, double damage_reduction_factor, double deflection_cooldown, String block_sound, double block_sound_volume, String break_sound) {
            this.durability = durability;
            this.damage_reduction_percent = damage_reduction_percent;
            this.damage_reduction_factor = damage_reduction_factor;
            this.deflection_cooldown = deflection_cooldown;
            this.block_sound = block_sound;
            this.block_sound_volume = block_sound_volume;
            this.break_sound = break_sound;
        }
    }

    public Settings settings = new Settings();
    public GlobalAttributes global_attributes = new GlobalAttributes();
    /**
     * Keyed by item registry name, the same strings ModItems passes to registerShield. When the
     * file has a shields object, Gson replaces this whole map, so entries left out of the file are
     * missing here and ModItems fills them from a fresh default instance.
     */
    public Map<String, ShieldStats> shields = new HashMap<>();

    // Default constructor sets defaults
    public ModConfig() {
        shields.put("obsidian_shield", new ShieldStats(736, 90.0, 1.5, 0.25, "shields:obsidian_shield_block", 1.0, "minecraft:item.shield.break"));
        shields.put("wooden_shield", new ShieldStats(286, 90.0, 1.0, 0.25, "shields:wooden_shield_block", 1.0, "minecraft:item.shield.break"));
        shields.put("round_iron_shield", new ShieldStats(386, 90.0, 1.1, 0.25, "shields:round_iron_shield_block", 1.0, "minecraft:item.shield.break"));
        shields.put("diamond_shield", new ShieldStats(436, 90.0, 1.2, 0.25, "shields:diamond_shield_block", 1.0, "minecraft:item.shield.break"));
        shields.put("emerald_shield", new ShieldStats(536, 90.0, 1.3, 0.25, "shields:emerald_shield_block", 1.0, "minecraft:block.amethyst_block.break"));
        shields.put("round_netherite_shield", new ShieldStats(936, 90.0, 1.95, 0.25, "shields:round_netherite_shield_block", 1.0, "minecraft:block.anvil.destroy"));
    }

    /**
     * Replaced wholesale by load(), so a reference taken before load() keeps pointing at the old
     * defaults.
     */
    public static ModConfig INSTANCE = new ModConfig();

    /**
     * With no file, the defaults are written out. With an empty file, where Gson returns null, or
     * a read or parse error, the defaults are used in memory and the file is left untouched.
     */
    public static void load() {
        // Writing the defaults on first run leaves a complete file for the user to edit.
        if (!CONFIG_FILE.exists()) {
            INSTANCE = new ModConfig();
            save();
            return;
        }
        try (FileReader reader = new FileReader(CONFIG_FILE)) {
            INSTANCE = GSON.fromJson(reader, ModConfig.class);
            if (INSTANCE == null) {
                INSTANCE = new ModConfig();
            }
        } catch (IOException | JsonParseException e) {
            Shields.LOGGER.error("Failed to load shields configuration", e);
            INSTANCE = new ModConfig();
        }
    }

    public static void save() {
        try {
            //noinspection ResultOfMethodCallIgnored
            CONFIG_FILE.getParentFile().mkdirs();
            // FileWriter truncates any existing file, so the whole file is rewritten from
            // INSTANCE.
            try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
                GSON.toJson(INSTANCE, writer);
            }
        } catch (IOException e) {
            Shields.LOGGER.error("Failed to save shields configuration", e);
        }
    }
}

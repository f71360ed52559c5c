/*
 * Launches the mod once for the whole class, with no config file and with standard error captured,
 * then checks the result. The checks cover the setup log lines and the written default config,
 * each shield's default components, and the pairing of every shield with its own registered block
 * sound. They also cover the creative tab and the bundled repair tag files. Items and sounds are
 * read through the static holders of ModItems and ModSounds, which that launch binds.
 */
package com.taltezo.shield;

import static com.taltezo.shield.item.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.taltezo.shield.sound.ModSounds;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import launch.Launcher;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.BlocksAttacks;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ShieldsTest {
    static String log;

    @BeforeAll
    static void start() throws Exception {
        // With no file present, the launch must use the defaults and write them out, which the
        // first test checks.
        Files.deleteIfExists(ConfigTest.CONFIG);
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush makes each print reach the buffer at once, and the real stream is put back
        // before the buffer is read.
        System.setErr(new PrintStream(out, true));
        Launcher.load("Steve");
        System.setErr(err);
        log = out.toString();
    }

    @Test
    void setupLogsAndDefaultConfigIsWritten() throws Exception {
        // The captured log is passed as the failure message, so a miss shows what was printed.
        assertTrue(log.contains("Shields common setup complete") && log.contains("HELLO FROM CLIENT SETUP") && log.contains("MINECRAFT NAME >> Steve"), log);
        assertTrue(Files.readString(ConfigTest.CONFIG).contains("\"round_netherite_shield\""));
    }

    @Test
    void shieldsCarryTheirDefaultStats() {
        Map<String, Object> wooden = WOODEN_SHIELD.get().components;
        // Keys come in the order the properties were set, and the wooden shield sets no
        // enchantable value.
        assertEquals(List.of("durability", "attribute_modifiers", "banner_patterns", "repairable", "equippable_unswappable", "blocks_attacks", "break_sound"), List.copyOf(wooden.keySet()));
        assertEquals(286, wooden.get("durability"));
        assertEquals("[OFFHAND armor 3.0, MAINHAND armor 3.0, OFFHAND knockback_resistance 0.5, MAINHAND knockback_resistance 0.5]",
                ((ItemAttributeModifiers) wooden.get("attribute_modifiers")).modifiers().stream().map(e -> e.slot() + " " + e.attribute() + " " + e.modifier().amount()).toList().toString());
        assertEquals(ItemTags.WOODEN_TOOL_MATERIALS, wooden.get("repairable"));
        // Wooden defaults are a 0.25 s block delay, a cooldown scale of 1, and one reduction
        // covering 90 degrees with base 0 and factor 1. They also include the bypasses_shield tag,
        // the shield's own block sound, and the vanilla break sound when disabled.
        assertEquals(new BlocksAttacks(0.25f, 1f, List.of(new BlocksAttacks.DamageReduction(90f, Optional.empty(), 0f, 1f)), BlocksAttacks.ItemDamageFunction.DEFAULT,
                Optional.of(DamageTypeTags.BYPASSES_SHIELD), Optional.of(ModSounds.SHIELD_WOODEN), Optional.of(SoundEvents.SHIELD_BREAK)), wooden.get("blocks_attacks"));
        assertEquals(SoundEvents.SHIELD_BREAK, wooden.get("break_sound"));

        assertNull(ROUND_IRON_SHIELD.get().components.get("enchantable"));
        // The four later tiers rise by 6, from 20 to 38, while round iron has no enchantable
        // value.
        assertEquals(List.of(20, 26, 32, 38), get(List.of(DIAMOND_SHIELD, EMERALD_SHIELD, OBSIDIAN_SHIELD, ROUND_NETHERITE_SHIELD), "enchantable"));
        assertEquals("[minecraft:block.amethyst_block.break, minecraft:block.anvil.destroy]", get(List.of(EMERALD_SHIELD, ROUND_NETHERITE_SHIELD), "break_sound").toString());
        assertEquals(List.of(OBSIDIAN_REPAIR_MATERIALS, EMERALD_REPAIR_MATERIALS, NETHERITE_SCRAP_REPAIR_MATERIALS), get(List.of(OBSIDIAN_SHIELD, EMERALD_SHIELD, ROUND_NETHERITE_SHIELD), "repairable"));
    }

    /**
     * Kept in the same order as the ModSounds constants, because the sound test pairs the two
     * lists by index.
     */
    static final List<DeferredItem<Item>> SHIELDS = List.of(WOODEN_SHIELD, ROUND_IRON_SHIELD, DIAMOND_SHIELD, EMERALD_SHIELD, OBSIDIAN_SHIELD, ROUND_NETHERITE_SHIELD);

    static List<Object> get(List<DeferredItem<Item>> shields, String component) {
        return shields.stream().map(s -> s.get().components.get(component)).toList();
    }

    @Test
    void eachShieldBlocksWithItsOwnRegisteredSound() {
        List<DeferredHolder<SoundEvent, SoundEvent>> sounds = List.of(ModSounds.SHIELD_WOODEN, ModSounds.SHIELD_ROUND_IRON, ModSounds.SHIELD_DIAMOND, ModSounds.SHIELD_EMERALD, ModSounds.SHIELD_OBSIDIAN, ModSounds.SHIELD_ROUND_NETHERITE);
        for (int i = 0; i < 6; i++) {
            // Builds the expected id from the item's path, so wooden_shield gives
            // shields:wooden_shield_block, and fails if nothing is registered under it.
            SoundEvent sound = BuiltInRegistries.SOUND_EVENT.getOptional(ResourceLocation.fromNamespaceAndPath("shields", SHIELDS.get(i).id.getPath() + "_block")).orElseThrow();
            assertSame(sound, sounds.get(i).get());
            // The component must hold the holder itself, not its value.
            assertSame(sounds.get(i), ConfigTest.blocking(SHIELDS.get(i)).blockSound().orElseThrow());
        }
    }

    @Test
    void creativeTabShowsTheShieldsAfterCombat() {
        CreativeModeTab tab = Shields.SHIELDS_TAB.get();
        assertEquals(Component.translatable("itemGroup.shields"), tab.title);
        assertEquals(List.of(CreativeModeTabs.COMBAT), tab.tabsBefore);
        assertSame(ROUND_IRON_SHIELD.get(), tab.getIconItem().item());
        assertEquals(SHIELDS.stream().map(DeferredItem::get).toList(), tab.getDisplayItems());
    }

    @Test
    void repairTagsHoldTheVanillaItems() throws Exception {
        for (String tag : List.of("obsidian:obsidian", "emeralds:emerald", "netherite_scrap:netherite_scrap")) {
            // Each entry is a tag file name followed by a vanilla item, so emeralds:emerald
            // expects emeralds.json to list minecraft:emerald. The bytes must match exactly,
            // trailing newline included.
            String[] names = tag.split(":");
            assertEquals("{\"values\": [\"minecraft:" + names[1] + "\"]}\n", new String(getClass().getResourceAsStream("/data/c/tags/item/" + names[0] + ".json").readAllBytes()));
        }
    }
}

package com.taltezo.shield;

import com.mojang.logging.LogUtils;
import com.taltezo.shield.config.ModConfig;
import com.taltezo.shield.item.ModItems;
import com.taltezo.shield.sound.ModSounds;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(Shields.MODID)
public class Shields {
    /**
     * This is also the namespace that ModItems.getSoundHolder matches to pick the mod's own block
     * sounds.
     */
    public static final String MODID = "shields";
    public static final Logger LOGGER = LogUtils.getLogger();

    // Create a Deferred Register to hold CreativeModeTabs which will all be registered under the "shields" namespace
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    // Creates a creative tab with the id "shields:shields_tab" that is placed after the combat tab
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> SHIELDS_TAB = CREATIVE_MODE_TABS.register("shields_tab", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.shields")) //The language key for the title of your CreativeModeTab
            .withTabsBefore(CreativeModeTabs.COMBAT)
            .icon(() -> ModItems.ROUND_IRON_SHIELD.get().getDefaultInstance())
            .displayItems((parameters, output) -> {
                // Entries show in the tab in this order, whatever the declaration order in
                // ModItems.
                output.accept(ModItems.WOODEN_SHIELD.get());
                output.accept(ModItems.ROUND_IRON_SHIELD.get());
                output.accept(ModItems.DIAMOND_SHIELD.get());
                output.accept(ModItems.EMERALD_SHIELD.get());
                output.accept(ModItems.OBSIDIAN_SHIELD.get());
                output.accept(ModItems.ROUND_NETHERITE_SHIELD.get());
            }).build());

    /**
     * The config is loaded before the item register is attached because the item factories in
     * ModItems read ModConfig.INSTANCE when the registry event fires. The values are fixed into
     * the items at that point.
     */
    public Shields(IEventBus modEventBus, ModContainer modContainer) {
        // Load config
        ModConfig.load();

        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);

        // Register the Deferred Registers to the mod event bus so items get registered
        ModItems.ITEMS.register(modEventBus);
        ModSounds.SOUND_EVENTS.register(modEventBus);
        // The tab's icon supplier is lazy, so ROUND_IRON_SHIELD is resolved only when the icon is
        // needed, after item registration.
        CREATIVE_MODE_TABS.register(modEventBus);

        // Register ourselves for server events
        NeoForge.EVENT_BUS.register(this);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("Shields common setup complete");
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
    }
}

package com.taltezo.shield;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

// This class will not load on dedicated servers. Accessing client side code from here is safe.
@Mod(value = Shields.MODID, dist = Dist.CLIENT)
// You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
@EventBusSubscriber(modid = Shields.MODID, value = Dist.CLIENT)
public class ShieldsClient {
    /**
     * FML instantiates this on the client only, and it holds no state.
     */
    public ShieldsClient(ModContainer container) {

    }

    /**
     * Minecraft.getInstance() exists only on the client, which is why this listener sits in the
     * Dist.CLIENT class rather than in Shields.
     */
    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        // Some client setup code
        Shields.LOGGER.info("HELLO FROM CLIENT SETUP");
        Shields.LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());
    }
}

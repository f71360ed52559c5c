// Stand-in for Minecraft's CreativeModeTabs: the vanilla combat tab's id.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceLocation COMBAT = ResourceLocation.withDefaultNamespace("combat");
}

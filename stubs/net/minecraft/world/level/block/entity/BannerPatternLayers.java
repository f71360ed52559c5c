// Stand-in for Minecraft's BannerPatternLayers: a shield with no banner patterns yet.
package net.minecraft.world.level.block.entity;

public enum BannerPatternLayers {
    EMPTY
}

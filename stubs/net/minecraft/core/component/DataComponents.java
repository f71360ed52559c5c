// Stand-in for Minecraft's DataComponents: the component types the mod sets, by name.
package net.minecraft.core.component;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.component.BlocksAttacks;
import net.minecraft.world.level.block.entity.BannerPatternLayers;

public class DataComponents {
    public static final Type<BannerPatternLayers> BANNER_PATTERNS = new Type<>("banner_patterns");
    public static final Type<BlocksAttacks> BLOCKS_ATTACKS = new Type<>("blocks_attacks");
    public static final Type<Holder<SoundEvent>> BREAK_SOUND = new Type<>("break_sound");

    /**
     * A plain name here, whereas Minecraft's component types are registry entries.
     */
    public record Type<T>(String name) {
    }
}

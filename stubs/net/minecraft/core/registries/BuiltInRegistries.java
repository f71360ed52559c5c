// Stand-in for Minecraft's BuiltInRegistries, with the vanilla sounds that the default config names.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
    public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>();
    public static final Registry<Item> ITEM = new Registry<>();
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>();

    static {
        // Only these three vanilla sounds exist here, whereas Minecraft's sound registry holds
        // every vanilla sound.
        for (String path : new String[] {"item.shield.break", "block.amethyst_block.break", "block.anvil.destroy"}) {
            ResourceLocation id = ResourceLocation.withDefaultNamespace(path);
            SOUND_EVENT.register(id, SoundEvent.createVariableRangeEvent(id));
        }
    }
}

// Stand-in for Minecraft's SoundEvents: the vanilla shield break sound.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /**
     * Throws if unregistered; vanilla registers this sound itself.
     */
    public static final Holder<SoundEvent> SHIELD_BREAK = BuiltInRegistries.SOUND_EVENT.wrapAsHolder(
            BuiltInRegistries.SOUND_EVENT.getOptional(ResourceLocation.withDefaultNamespace("item.shield.break")).orElseThrow());
}

/*
 * Declares six block sounds for the mod's shields through one deferred register. Each constant is
 * a holder that stays unbound until the register, once attached to a bus, handles the sound
 * registry's registration event. Each sound's own id uses the same name as its registry path.
 */
package com.taltezo.shield.sound;

import com.taltezo.shield.Shields;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {
    /**
     * Must stay above the holder constants, because static fields initialise in textual order and
     * registerSound would otherwise find this field still null.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(Registries.SOUND_EVENT, Shields.MODID);

    private static DeferredHolder<SoundEvent, SoundEvent> registerSound(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(Shields.MODID, name)));
    }

    public static final DeferredHolder<SoundEvent, SoundEvent> SHIELD_WOODEN = registerSound("wooden_shield_block");
    public static final DeferredHolder<SoundEvent, SoundEvent> SHIELD_ROUND_IRON = registerSound("round_iron_shield_block");
    public static final DeferredHolder<SoundEvent, SoundEvent> SHIELD_DIAMOND = registerSound("diamond_shield_block");
    public static final DeferredHolder<SoundEvent, SoundEvent> SHIELD_EMERALD = registerSound("emerald_shield_block");
    public static final DeferredHolder<SoundEvent, SoundEvent> SHIELD_OBSIDIAN = registerSound("obsidian_shield_block");
    public static final DeferredHolder<SoundEvent, SoundEvent> SHIELD_ROUND_NETHERITE = registerSound("round_netherite_shield_block");
}

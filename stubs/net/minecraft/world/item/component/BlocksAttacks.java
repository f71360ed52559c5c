// Stand-in for Minecraft's BlocksAttacks component: how an item blocks attacks.
package net.minecraft.world.item.component;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;

public record BlocksAttacks(float blockDelaySeconds, float disableCooldownScale, List<DamageReduction> damageReductions, ItemDamageFunction itemDamage, Optional<TagKey<Object>> bypassedBy, Optional<Holder<SoundEvent>> blockSound, Optional<Holder<SoundEvent>> disableSound) {
    public record DamageReduction(float horizontalBlockingAngle, Optional<Object> type, float base, float factor) {
    }

    /**
     * Only DEFAULT here, whereas Minecraft's is a record of threshold, base and factor.
     */
    public enum ItemDamageFunction {
        DEFAULT
    }
}

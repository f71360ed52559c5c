// Stand-in for NeoForge's @EventBusSubscriber: the loader registers the class's static listeners.
package net.neoforged.fml.common;

import net.neoforged.api.distmarker.Dist;

public @interface EventBusSubscriber {
    String modid();

    Dist[] value() default {};
}

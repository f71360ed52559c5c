// Stand-in for NeoForge's DeferredHolder: bound to its entry when its registry's event fires.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    public final ResourceLocation id;
    private R value;

    DeferredHolder(ResourceLocation id) {
        this.id = id;
    }

    /**
     * Set only by its register's listener here, whereas NeoForge's holder fetches its value from
     * the registry by id.
     */
    void bind(R value) {
        this.value = value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        if (value == null) {
            throw new IllegalStateException("Registry object not present: " + id);
        }
        return (T) value;
    }

    @Override
    public R value() {
        return get();
    }

    @Override
    public String toString() {
        return id.toString();
    }
}

// Stand-in for Minecraft's Holder: a reference to a registry entry.
package net.minecraft.core;

public interface Holder<T> {
    T value();

    record Direct<T>(T value) implements Holder<T> {
        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }
}

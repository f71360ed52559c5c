// Stand-in for Minecraft's Registries: here the registry itself serves as its key.
package net.minecraft.core.registries;

public class Registries extends BuiltInRegistries {
}

// Stands in for the game and its mod loader: loads the mod in the loader's order, then shows its creative tab.
package launch;

import com.google.gson.Gson;
import com.taltezo.shield.Shields;
import com.taltezo.shield.ShieldsClient;

import java.io.InputStreamReader;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Launcher {
    public static void main(String[] args) {
        load(args.length > 0 ? args[0] : "Dev");
        Map<?, ?> lang = new Gson().fromJson(new InputStreamReader(Launcher.class.getResourceAsStream("/assets/shields/lang/en_us.json")), Map.class);
        CreativeModeTab tab = Shields.SHIELDS_TAB.get();
        System.out.println("Creative tab " + lang.get(tab.title.key()) + ", after " + tab.tabsBefore + ", icon " + BuiltInRegistries.ITEM.getKey(tab.getIconItem().item()));
        for (Item item : tab.getDisplayItems()) {
            ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
            System.out.println(id + " \"" + lang.get("item." + id.getNamespace() + "." + id.getPath()) + "\"");
            item.components.forEach((name, value) -> System.out.println("  " + name + ": " + value));
        }
    }

    /** The mod bus is new each time; the player name is the one client setup logs. */
    public static void load(String playerName) {
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer(Shields.MODID);
        new Minecraft(playerName);
        new Shields(modBus, container);
        new ShieldsClient(container);
        // Registers ShieldsClient's static listeners by hand, a step the game's loader takes
        // itself for subscriber classes.
        modBus.register(ShieldsClient.class);
        modBus.post(new RegisterEvent(Registries.SOUND_EVENT));
        modBus.post(new RegisterEvent(Registries.ITEM));
        modBus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB));
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        // Posted on every load here, while the game fires it only when a server starts.
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());
    }
}

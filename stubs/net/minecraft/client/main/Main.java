// Stand-in for the launcher, and Fabric Loader's start of the mod.
package net.minecraft.client.main;
import com.google.gson.*;
import com.mojang.brigadier.CommandDispatcher;
import ixtatec.EnderDragonTemple;
import java.io.*;
import java.util.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.command.v2.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.*;
import net.minecraft.*;
/**
 * Starts the main and then the client entrypoints, then drives one world from lines read on stdin;
 * unlike the real game, ticks run only when a tick command asks for them.
 */
public class Main {
	public static void main(String[] args) throws Exception {
		// Each entry must be a plain class-name string; Fabric Loader also accepts adapter
		// objects.
		JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints");
		for (JsonElement name : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
		}
		for (JsonElement name : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
		}
		CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
		// Registry access is null here, where Fabric passes a real one.
		ClientCommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(dispatcher, null));
		FabricItemGroupEntries tools = new FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).listeners.forEach(listener -> listener.modifyEntries(tools));
		class_7923.field_41178.entries.forEach((id, item) -> System.out.print(tools.items.contains(item) ? "Tools tab: " + id + "\n" : ""));
		class_310 client = class_310.method_1551();
		class_3218 world = client.method_1576().method_3847(client.field_1687.method_27983());
		class_3222 player = world.method_18456().get(0);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			String[] words = line.split(" ");
			switch (words[0]) {
				case "face" -> Arrays.stream(class_2350.values()).filter(d -> d.toString().equals(words[1])).forEach(d -> client.field_1724.facing = player.facing = d);
				case "use" -> {
					EnderDragonTemple.STRUCTURE_WAND.method_7836(world, player, class_1268.field_5808);
					class_2338 target = new class_2338(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
					new ArrayList<>(world.entities).forEach(entity -> ((class_3857) entity).hitBlock(new class_3965(target, class_2350.field_11036)));
				}
				case "tick" -> {
					for (int i = 0; i < Integer.parseInt(words[1]); i++) {
						ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
					}
					System.out.println("Particles so far: " + client.field_1687.particles);
				}
				case "blocks" -> world.blocks.forEach((pos, state) -> System.out.printf("%d %d %d #%06x%n", pos.method_10263(), pos.method_10264(), pos.method_10260(),
					ColorProviderRegistry.BLOCK.get(state.method_26204()).method_1693(state, world, pos, 0)));
				default -> {
					try {
						dispatcher.execute(line.substring(1), new FabricClientCommandSource() {});
					} catch (Exception e) {
						System.out.println(e.getMessage());
					}
				}
			}
		}
	}
}

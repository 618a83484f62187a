/*
 * Runs both initializers once before any test, then drives the mod through the entry points the
 * game would use: item-group and command listeners, the wand's use, a block hit and client ticks.
 * All tests share one client and its server world, so blocks placed by one test stay in place for
 * the others. Colours are read back through the colour provider registered for the voxel block.
 */
package ixtatec;

import com.mojang.brigadier.CommandDispatcher;

import ixtatec.entity.WandProjectileEntity;

import java.util.List;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1132;
import net.minecraft.class_1268;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_7706;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * The mod's jobs in the stand-in game. The temple's pillar (0, 1, 0) is 0x14121E.
 */
class EnderDragonTempleTest {
	private static final String TEMPLE = "ender_dragon_temple";
	private static final class_310 CLIENT = class_310.method_1551();
	/**
	 * The server world whose key matches the client world, found the same way GenerateCommand
	 * finds it.
	 */
	private static final class_3218 WORLD = CLIENT.method_1576().method_3847(CLIENT.field_1687.method_27983());

	@BeforeAll
	static void start() {
		new EnderDragonTemple().onInitialize();
		new EnderDragonTempleClient().onInitializeClient();
	}

	private static int colorAt(class_3218 world, int x, int y, int z) {
		// Passes a null state and tint index 0. The world may be null, which the half-size test
		// uses to get the colour the provider gives with no world.
		return ColorProviderRegistry.BLOCK.get(EnderDragonTemple.COLORED_VOXEL_BLOCK).method_1693(null, world, new class_2338(x, y, z), 0);
	}

	@Test
	void startLoadsStructuresWithBlocksAndFillsToolsTab() {
		FabricItemGroupEntries tools = new FabricItemGroupEntries();
		// Calls every listener registered for the tools group with a fresh entries list, then
		// reads what they added.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).listeners.forEach(listener -> listener.modifyEntries(tools));
		assertEquals(List.of(EnderDragonTemple.STRUCTURE_WAND), tools.items);
		// The key set's string shows that the temple is the only structure loaded.
		assertEquals("[" + TEMPLE + "]", EnderDragonTemple.LOADED_STRUCTURES.keySet().toString());
		assertEquals(TEMPLE, EnderDragonTemple.getDefaultStructureName());
	}

	@Test
	void halfSizeVoxelsAverageTheirColoursAndNeedAWorldToBeDrawn() {
		// Four floor blocks and one pillar block fall on (100, 0, 0).
		assertEquals(8, EnderDragonTemple.placeStructure(WORLD, new class_2338(100, 0, 0), TEMPLE, class_2350.field_11035, 0.5f).size());
		assertEquals(List.of(0xB3B584, 0xFFFFFF), List.of(colorAt(WORLD, 100, 0, 0), colorAt(null, 100, 0, 0)));
	}

	@Test
	void wandProjectileBuildsTheTempleWhereItLands() {
		// The server player faces east, and the projectile takes its facing from this owner.
		WORLD.method_18456().get(0).facing = class_2350.field_11034;
		// Using the wand on a server world puts the projectile into WORLD.entities, where it is
		// read back as the first entity.
		EnderDragonTemple.STRUCTURE_WAND.method_7836(WORLD, WORLD.method_18456().get(0), class_1268.field_5808);
		((WandProjectileEntity) WORLD.entities.get(0)).hitBlock(new class_3965(new class_2338(20, 63, 20), class_2350.field_11036));
		// The hit discards the projectile, leaving the entity list empty.
		assertEquals(List.of(), WORLD.entities);
		assertEquals(0x14121E, colorAt(WORLD, 20, 65, 21));
	}

	@Test
	void commandBuildsAndAnimatesAtThePlayerOnlyInSinglePlayer() throws Exception {
		CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
		// Each registered listener adds its commands to this dispatcher; the second argument is
		// passed as null.
		ClientCommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(dispatcher, null));
		FabricClientCommandSource source = new FabricClientCommandSource() {};
		// Clears earlier animations so that the active count read at the end counts only this
		// test's animations.
		StructureAnimationManager.cleanupAll();
		// Baseline for the particle count checked at the end.
		int particles = CLIENT.field_1687.particles;
		CLIENT.field_1724.facing = class_2350.field_11039;
		dispatcher.execute("structure " + TEMPLE + " build", source);
		// Forty end-of-tick calls, enough for the animator's 40-tick limit, so the animation can
		// finish and be removed.
		for (int i = 0; i < 40; i++) {
			ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(CLIENT));
		}
		class_1132 server = CLIENT.server;
		// With no server, the command takes the single-player error path and returns 0. The server
		// is put back right after.
		CLIENT.server = null;
		CLIENT.field_1724.facing = class_2350.field_11043;
		assertEquals(0, dispatcher.execute("structure " + TEMPLE + " build", source));
		CLIENT.server = server;
		assertEquals(List.of(0x14121E, 0xFFFFFF), List.of(colorAt(WORLD, 0, 65, -1), colorAt(WORLD, 1, 65, 0)));
		// One particle per placed block: 18 blocks give (18 + 39) / 40 = 1 a tick, finished after
		// 18 of the 40 ticks, so no animation is left.
		assertEquals(List.of(particles + 18, 0), List.of(CLIENT.field_1687.particles, StructureAnimationManager.getActiveAnimationCount()));
	}
}

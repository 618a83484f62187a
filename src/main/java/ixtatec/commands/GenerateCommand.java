/*
 * Registers a client-side /structure command whose build step asks the single-player integrated
 * server to build the temple at the player's block position, facing the way the player faces. The
 * player's position and facing are read on the client. The build is then handed to the server's
 * own thread through execute, and feedback is sent at once. That feedback only means the build was
 * queued, not that it has finished.
 */
package ixtatec.commands;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import ixtatec.EnderDragonTemple;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_1132;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_746;

/**
 * /structure ender_dragon_temple build: the integrated server builds the temple at the player.
 */
public class GenerateCommand {
	private static final String STRUCTURE_NAME = "ender_dragon_temple";

	public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher) {
		dispatcher.register(ClientCommandManager.literal("structure")
			.then(ClientCommandManager.literal(STRUCTURE_NAME)
				.then(ClientCommandManager.literal("build").executes(GenerateCommand::build))));
	}

	private static int build(CommandContext<FabricClientCommandSource> context) {
		FabricClientCommandSource source = context.getSource();
		class_1132 server = source.getClient().method_1576();
		// Only a single-player game has an integrated server; without one, the command reports an
		// error and returns 0, the failure result.
		if (server == null) {
			source.sendError(class_2561.method_43470("This command needs a single-player world"));
			return 0;
		}

		class_746 player = source.getPlayer();
		class_2338 pos = player.method_24515();
		class_2350 facing = player.method_5735();
		// execute runs the build on the server thread. The world is found through the client
		// player's dimension key, so it lands in the matching server world.
		server.execute(() -> EnderDragonTemple.spawnStructure(server.method_3847(player.method_37908().method_27983()), pos, STRUCTURE_NAME, facing));
		source.sendFeedback(class_2561.method_43470("Building " + STRUCTURE_NAME + " at " + pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260() + " facing " + facing));
		return Command.SINGLE_SUCCESS;
	}
}

/*
 * At client start, registers a block tint that colors each colored voxel block from its block
 * entity, the client command tree, the renderer for the wand projectile entity, the client packet
 * handlers and an end-of-tick hook for structure animations. Block colors are looked up per
 * position on each call, so a voxel shows whatever color its block entity holds at that moment.
 * The tick hook drives the shared animation list kept by StructureAnimationManager, so animations
 * started by packet handlers advance once per client tick.
 */
package ixtatec;

import ixtatec.block.ColoredVoxelBlockEntity;
import ixtatec.commands.GenerateCommand;
import ixtatec.network.ClientPacketHandler;
import ixtatec.renderer.WandProjectileRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_2586;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class EnderDragonTempleClient implements ClientModInitializer {
	public static final Logger LOGGER = LoggerFactory.getLogger("EnderDragonTempleClient");

	@Override
	public void onInitializeClient() {
		LOGGER.info("Initializing Ender Dragon Temple client...");

		// Register block color provider for colored voxel blocks
		ColorProviderRegistry.BLOCK.register(
			(state, world, pos, tintIndex) -> {
				// Without both a world and a position no block entity can be read, so the lookup
				// falls through to the default tint.
				if (world != null && pos != null) {
					class_2586 blockEntity = world.method_8321(pos);
					if (blockEntity instanceof ColoredVoxelBlockEntity coloredEntity) {
						return coloredEntity.getPackedColor();
					}
				}
				return 0xFFFFFF; // Default white if no block entity
			},
			EnderDragonTemple.COLORED_VOXEL_BLOCK
		);

		LOGGER.info("Registered block color provider for colored voxel blocks");

		// Register client-side commands
		ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
			// Register structure build command
			GenerateCommand.register(dispatcher);
			LOGGER.info("Registered /structure ender_dragon_temple build command");
		});

		// Register wand projectile entity renderer
		EntityRendererRegistry.register(
			EnderDragonTemple.WAND_PROJECTILE_ENTITY_TYPE,
			WandProjectileRenderer::new
		);

		LOGGER.info("Registered wand projectile entity renderer");

		// Register client packet handlers
		ClientPacketHandler.register();

		// Register client tick handler for animations
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Finished animations are cleaned up and dropped inside this call, so nothing else has
			// to remove them.
			StructureAnimationManager.tick();
		});

		LOGGER.info("Registered structure animation manager");

		LOGGER.info("Ender Dragon Temple client initialized!");
	}
}

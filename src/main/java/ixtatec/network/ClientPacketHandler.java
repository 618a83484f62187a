package ixtatec.network;

import ixtatec.StructureAnimationManager;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

/**
 * Starts the build animation of each structure that the server reports.
 */
public class ClientPacketHandler {
	public static void register() {
		ClientPlayNetworking.registerGlobalReceiver(SpawnStructurePayload.ID, (payload, context) ->
			StructureAnimationManager.startAnimation(payload.pos(), payload.structureName(), payload.facing(), payload.blockPositions())
		);
	}
}

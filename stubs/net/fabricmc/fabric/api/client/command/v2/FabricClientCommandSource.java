// Stand-in for FabricClientCommandSource.
package net.fabricmc.fabric.api.client.command.v2;
import net.minecraft.*;
public interface FabricClientCommandSource {
	default class_310 getClient() { return class_310.method_1551(); }
	default class_746 getPlayer() { return getClient().field_1724; }
	/**
	 * Prints to standard output; Fabric's source shows the message in chat.
	 */
	default void sendFeedback(class_2561 message) { System.out.println(message.getString()); }
	default void sendError(class_2561 message) { System.out.println("Error: " + message.getString()); }
}

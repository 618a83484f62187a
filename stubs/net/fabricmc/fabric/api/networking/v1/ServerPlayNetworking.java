// Stand-in for ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
public class ServerPlayNetworking {
	/**
	 * Decodes and runs the client handler at once, with a null context.
	 */
	public static void send(class_3222 player, class_8710 payload) {
		class_9139<class_2540, class_8710> codec = PayloadTypeRegistry.S2C.get(payload.method_56479());
		class_2540 buf = new class_2540();
		codec.encode(buf, payload);
		ClientPlayNetworking.HANDLERS.get(payload.method_56479()).receive(codec.decode(buf), null);
	}
}

// Stand-in for ClientPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;
import java.util.*;
import net.minecraft.class_8710;
public class ClientPlayNetworking {
	public static final Map<class_8710.class_9154<?>, PlayPayloadHandler<class_8710>> HANDLERS = new HashMap<>();
	/**
	 * Overwrites an existing handler; Fabric's keeps it and returns false.
	 */
	public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) { HANDLERS.put(id, (PlayPayloadHandler<class_8710>) handler); }
	public interface PlayPayloadHandler<T extends class_8710> { void receive(T payload, Context context); }
	public interface Context {}
}

// Stand-in for PayloadTypeRegistry.
package net.fabricmc.fabric.api.networking.v1;
import java.util.*;
import net.minecraft.*;
public class PayloadTypeRegistry<B> {
	static final Map<class_8710.class_9154<?>, class_9139<class_2540, class_8710>> S2C = new HashMap<>();
	public static PayloadTypeRegistry<class_2540> playS2C() { return new PayloadTypeRegistry<>(); }
	/**
	 * A repeated id overwrites here; Fabric throws on a duplicate.
	 */
	public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) { S2C.put(id, (class_9139) codec); }
}

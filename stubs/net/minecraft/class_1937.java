// Stand-in for World.
package net.minecraft;
import java.util.*;
public class class_1937 {
	public final boolean field_9236;
	public final Map<class_2338, class_2680> blocks = new LinkedHashMap<>();
	public final List<class_1297> entities = new ArrayList<>();
	public int particles;
	private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
	private final class_5321<class_1937> key;
	public class_1937(boolean isClient, class_5321<class_1937> key) { field_9236 = isClient; this.key = key; }
	public boolean method_8501(class_2338 pos, class_2680 state) {
		blockEntities.put(pos, state.method_26204() instanceof class_2343 provider ? provider.method_10123(pos, state) : null);
		return blocks.put(pos, state) != state;
	}
	public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
	public boolean method_8649(class_1297 entity) { return entities.add(entity); }
	/**
	 * Only counts calls, even on a server world, where the game does nothing.
	 */
	public void method_8406(Object effect, double x, double y, double z, double vx, double vy, double vz) { particles++; }
	public class_5321<class_1937> method_27983() { return key; }
}

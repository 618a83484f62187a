// Stand-in for ColorProviderRegistry.
package net.fabricmc.fabric.api.client.rendering.v1;
import java.util.*;
import net.minecraft.*;
public class ColorProviderRegistry<K, V> {
	public static final ColorProviderRegistry<class_2248, class_322> BLOCK = new ColorProviderRegistry<>();
	private final Map<K, V> providers = new HashMap<>();
	@SafeVarargs
	public final void register(V provider, K... objects) {
		for (K object : objects) {
			providers.put(object, provider);
		}
	}
	public V get(K object) { return providers.get(object); }
}

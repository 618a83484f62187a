// Stand-in for EntityRendererRegistry: nothing is rendered here.
package net.fabricmc.fabric.api.client.rendering.v1;
import net.minecraft.*;
public class EntityRendererRegistry {
	public static <E extends class_1297> void register(class_1299<? extends E> type, class_5617<E> factory) {}
}

// Stand-in for MinecraftServer.
package net.minecraft.server;
import net.minecraft.*;
public class MinecraftServer {
	public class_3218 world;
	public class_3218 method_3847(class_5321<class_1937> key) { return key.equals(world.method_27983()) ? world : null; }
	/**
	 * Runs inline, where Minecraft queues calls made off the server thread.
	 */
	public void execute(Runnable task) { task.run(); }
}

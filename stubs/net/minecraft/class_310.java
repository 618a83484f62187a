// Stand-in for MinecraftClient.
package net.minecraft;
public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	public class_746 field_1724 = new class_746();
	public class_638 field_1687;
	public class_1132 server = new class_1132();
	/**
	 * Starts in a loaded world; Minecraft's player, world and server begin null.
	 */
	private class_310() {
		class_5321<class_1937> key = new class_5321<>(null, class_2960.method_60655("minecraft", "overworld"));
		class_3222 serverPlayer = new class_3222();
		serverPlayer.world = server.world = new class_3218(key);
		server.world.method_18456().add(serverPlayer);
		field_1724.world = field_1687 = new class_638(key);
		field_1724.pos = serverPlayer.pos = new class_2338(0, 64, 0);
	}
	public static class_310 method_1551() { return INSTANCE; }
	public class_1132 method_1576() { return server; }
}

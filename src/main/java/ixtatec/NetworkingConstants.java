/*
 * Builds the spawn-structure packet identifier under the mod's own namespace.
 */
package ixtatec;

import net.minecraft.class_2960;

public class NetworkingConstants {
	public static final class_2960 SPAWN_STRUCTURE_PACKET_ID = class_2960.method_60655(EnderDragonTemple.MOD_ID, "spawn_structure");
}

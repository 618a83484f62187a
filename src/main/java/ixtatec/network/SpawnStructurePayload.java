/*
 * A network payload that carries a structure's build position, name, facing and the positions of
 * the blocks it placed, for clients to animate. write puts the four fields into the buffer in a
 * fixed order, and the private buffer constructor reads them back in that same order. CODEC joins
 * the two, and ID names the payload type.
 */
package ixtatec.network;

import ixtatec.NetworkingConstants;

import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * Tells the clients where a structure was built and which blocks it placed.
 */
public record SpawnStructurePayload(class_2338 pos, String structureName, class_2350 facing, List<class_2338> blockPositions) implements class_8710 {
	public static final class_9154<SpawnStructurePayload> ID = new class_9154<>(NetworkingConstants.SPAWN_STRUCTURE_PACKET_ID);
	public static final class_9139<class_2540, SpawnStructurePayload> CODEC = class_8710.method_56484(SpawnStructurePayload::write, SpawnStructurePayload::new);

	private SpawnStructurePayload(class_2540 buf) {
		// The order of reads must match write exactly: position, name, facing enum, then the
		// size-prefixed list of positions.
		this(buf.method_10811(), buf.method_19772(), buf.method_10818(class_2350.class), buf.method_34066(class_2540::method_10811));
	}

	private void write(class_2540 buf) {
		buf.method_10807(pos);
		buf.method_10814(structureName);
		buf.method_10817(facing);
		// The list's size goes first, so the reader knows how many positions to read back.
		buf.method_34062(blockPositions, class_2540::method_10807);
	}

	@Override
	public class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}

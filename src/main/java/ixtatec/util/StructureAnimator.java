/*
 * start must run before the first tick. It copies and sorts the list, then sets the batch size and
 * the cursor nextBlock. Each tick moves the cursor forward by one batch, and its true result means
 * the animation is over. cleanup swaps the list for an empty one.
 */
package ixtatec.util;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_310;
import net.minecraft.class_638;

/**
 * Puts an END_ROD particle on the next few blocks each tick, bottom layer first, for about 40
 * ticks; it ends at once when the client has left its world.
 */
public class StructureAnimator {
	private static final int DURATION_TICKS = 40;

	private List<class_2338> blockPositions;
	private int blocksPerTick;
	private int nextBlock;

	public StructureAnimator(class_2338 centerPos, String structureName, class_2350 facing, List<class_2338> blockPositions) {
		this.blockPositions = blockPositions;
	}

	public void start() {
		// The sort works on its own copy, so the caller's list keeps its order.
		blockPositions = new ArrayList<>(blockPositions);
		// List.sort is stable, so blocks on the same layer keep the order in which they arrived.
		blockPositions.sort(Comparator.comparingInt(class_2338::method_10264));
		// Ceiling division, never below 1: 100 blocks give (100 + 39) / 40 = 3 a tick, done in 34
		// ticks. An empty list gives 1, and the first tick returns true.
		blocksPerTick = Math.max(1, (blockPositions.size() + DURATION_TICKS - 1) / DURATION_TICKS);
		nextBlock = 0;
	}

	public boolean tick() {
		class_638 world = class_310.method_1551().field_1687;
		if (world == null) {
			return true;
		}
		// end is capped at the list size, so the last batch may be short; nextBlock is left at end
		// for the next call.
		for (int end = Math.min(nextBlock + blocksPerTick, blockPositions.size()); nextBlock < end; nextBlock++) {
			class_2338 pos = blockPositions.get(nextBlock);
			world.method_8406(class_2398.field_11207, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 0.0, 0.0, 0.0);
		}
		return nextBlock >= blockPositions.size();
	}

	public void cleanup() {
		blockPositions = List.of();
	}
}

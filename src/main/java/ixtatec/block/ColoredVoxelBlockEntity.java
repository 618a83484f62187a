package ixtatec.block;

import ixtatec.EnderDragonTemple;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/**
 * Holds the colour of one voxel as 0xRRGGBB, white until a colour is set.
 */
public class ColoredVoxelBlockEntity extends class_2586 {
	private int packedColor = 0xFFFFFF;

	public ColoredVoxelBlockEntity(class_2338 pos, class_2680 state) {
		super(EnderDragonTemple.COLORED_VOXEL_BLOCK_ENTITY, pos, state);
	}

	public void setColor(int r, int g, int b) {
		packedColor = (r << 16) | (g << 8) | b;
	}

	public int getPackedColor() {
		return packedColor;
	}
}

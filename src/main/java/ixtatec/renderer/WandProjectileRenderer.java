package ixtatec.renderer;

import ixtatec.entity.WandProjectileEntity;

import net.minecraft.class_5617;
import net.minecraft.class_953;

/**
 * Draws the wand projectile as its item.
 */
public class WandProjectileRenderer extends class_953<WandProjectileEntity> {
	public WandProjectileRenderer(class_5617.class_5618 context) {
		super(context);
	}
}

/*
 * Using this item on the server throws a wand projectile from the user's pitch and yaw. The
 * projectile does the building when it hits a block.
 */
package ixtatec.item;

import ixtatec.entity.WandProjectileEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;

/**
 * Throws a wand projectile, which builds a structure where it lands.
 */
public class StructureWandItem extends class_1792 {
	public StructureWandItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		if (!world.field_9236) {
			WandProjectileEntity projectile = new WandProjectileEntity(world, user);
			// Roll 0, speed 1.5, divergence 1.0; pitch and yaw come from the user, so it flies the
			// way they look.
			projectile.method_24919(user, user.method_36455(), user.method_36454(), 0.0f, 1.5f, 1.0f);
			world.method_8649(projectile);
		}
		return class_1269.field_5812;
	}
}

/*
 * A thrown item entity for the wand. When it strikes a block on the server, it builds the default
 * structure one block above the hit block and then discards itself. The build faces the way its
 * owner faces, or, if it has no owner, toward the side of the block that was struck.
 */
package ixtatec.entity;

import ixtatec.EnderDragonTemple;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_3857;
import net.minecraft.class_3965;

/**
 * The wand's projectile: on the server it builds the default structure above the block it hits.
 */
public class WandProjectileEntity extends class_3857 {
	/**
	 * Has the (type, world) shape of an entity type factory; an entity made this way has no owner,
	 * so its build takes the struck face as facing.
	 */
	public WandProjectileEntity(class_1299<? extends WandProjectileEntity> type, class_1937 world) {
		super(type, world);
	}

	/**
	 * The thrower becomes the owner, whose facing later orients the build.
	 */
	public WandProjectileEntity(class_1937 world, class_1309 owner) {
		super(EnderDragonTemple.WAND_PROJECTILE_ENTITY_TYPE, owner, world, new class_1799(EnderDragonTemple.WAND_PROJECTILE_ITEM));
	}

	@Override
	protected class_1792 method_16942() {
		return EnderDragonTemple.WAND_PROJECTILE_ITEM;
	}

	@Override
	protected void method_24920(class_3965 hit) {
		super.method_24920(hit);
		// The test fails on a client world, so only the server builds and removes the entity.
		if (method_37908() instanceof class_3218 world) {
			class_1297 owner = method_24921();
			class_2350 facing = owner != null ? owner.method_5735() : hit.method_17780();
			EnderDragonTemple.spawnStructure(world, hit.method_17777().method_10084(), EnderDragonTemple.getDefaultStructureName(), facing);
			method_31472();
		}
	}
}

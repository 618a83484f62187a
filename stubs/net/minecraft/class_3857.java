// Stand-in for ThrownItemEntity.
package net.minecraft;
public abstract class class_3857 extends class_1297 {
	private class_1297 owner;
	public class_3857(class_1299<? extends class_3857> type, class_1937 world) { super(type, world); }
	public class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world, class_1799 stack) {
		this(type, world);
		this.owner = owner;
		pos = owner.method_24515();
	}
	protected abstract class_1792 method_16942();
	public class_1297 method_24921() { return owner; }
	/**
	 * Empty, so no velocity is set; the game aims the projectile from these angles.
	 */
	public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {}
	protected void method_24920(class_3965 hit) {}
	// Host hook: the game's movement has struck a block.
	public void hitBlock(class_3965 hit) { method_24920(hit); }
}

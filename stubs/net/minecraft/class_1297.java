// Stand-in for Entity.
package net.minecraft;
public class class_1297 {
	public class_2338 pos = new class_2338(0, 0, 0);
	public class_2350 facing = class_2350.field_11043;
	public class_1937 world;
	public class_1297() {}
	public class_1297(class_1299<?> type, class_1937 world) { this.world = world; }
	public class_1937 method_37908() { return world; }
	public class_2338 method_24515() { return pos; }
	public class_2350 method_5735() { return facing; }
	/**
	 * Always 0 here, whatever way the entity looks.
	 */
	public float method_36455() { return 0; }
	public float method_36454() { return 0; }
	public void method_31472() { world.entities.remove(this); }
}

// Stand-in for ServerWorld.
package net.minecraft;
import java.util.*;
public class class_3218 extends class_1937 {
	private final List<class_3222> players = new ArrayList<>();
	public class_3218(class_5321<class_1937> key) { super(false, key); }
	public List<class_3222> method_18456() { return players; }
}

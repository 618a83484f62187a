// Stand-in for PacketByteBuf.
package net.minecraft;
import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
public class class_2540 {
	/**
	 * Queues the objects themselves, not bytes, so a read returns the very object that was
	 * written.
	 */
	private final ArrayDeque<Object> values = new ArrayDeque<>();
	public void method_10807(class_2338 pos) { values.add(pos); }
	public class_2338 method_10811() { return (class_2338) values.poll(); }
	public void method_10814(String value) { values.add(value); }
	public String method_19772() { return (String) values.poll(); }
	public void method_10817(Enum<?> value) { values.add(value); }
	public <T extends Enum<T>> T method_10818(Class<T> type) { return type.cast(values.poll()); }
	public <T> void method_34062(Collection<T> collection, BiConsumer<? super class_2540, T> encoder) {
		values.add(collection.size());
		collection.forEach(value -> encoder.accept(this, value));
	}
	public <T> List<T> method_34066(Function<? super class_2540, T> decoder) {
		return Stream.generate(() -> decoder.apply(this)).limit((int) values.poll()).toList();
	}
}

// Stands in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_2487 implements class_2520 {
	private final Map<String, Object> entries = new HashMap<>();

	public void method_10566(String key, class_2520 value) { entries.put(key, value); }
	public void method_10582(String key, String value) { entries.put(key, value); }
	public void method_10569(String key, int value) { entries.put(key, value); }
	public void method_10544(String key, long value) { entries.put(key, value); }
	public void method_25927(String key, UUID value) { entries.put(key, value); }
	public boolean method_10545(String key) { return entries.containsKey(key); }
	public boolean method_25928(String key) { return entries.get(key) instanceof UUID; }
	public UUID method_25926(String key) { return (UUID) entries.get(key); }
	public String method_10558(String key) { return entries.get(key) instanceof String s ? s : ""; }
	/**
	 * Only an int entry counts, while Minecraft also reads other number types.
	 */
	public int method_10550(String key) { return entries.get(key) instanceof Integer i ? i : 0; }
	public long method_10537(String key) { return entries.get(key) instanceof Long l ? l : 0L; }
	public class_2520 method_10580(String key) { return entries.get(key) instanceof class_2520 e ? e : null; }
	/**
	 * The element type is ignored, while Minecraft returns an empty list when the stored list
	 * holds another type.
	 */
	public class_2499 method_10554(String key, int type) { return entries.get(key) instanceof class_2499 l ? l : new class_2499(); }

	@Override
	public class_2487 method_10707() {
		class_2487 copy = new class_2487();
		entries.forEach((key, value) -> copy.entries.put(key, value instanceof class_2520 e ? e.method_10707() : value));
		return copy;
	}

	@Override public boolean equals(Object o) { return o instanceof class_2487 c && entries.equals(c.entries); }
	@Override public int hashCode() { return entries.hashCode(); }
}

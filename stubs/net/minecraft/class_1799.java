// Stands in for Minecraft's ItemStack: item, count and data components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null, 0);

	private final class_1792 item;
	private int count;
	private final Map<class_9331<?>, Object> components = new HashMap<>();

	public class_1799(class_1935 item) { this(item, 1); }
	public class_1799(class_1935 item, int count) {
		this.item = item == null ? null : item.method_8389();
		this.count = count;
	}

	public boolean method_7960() { return item == null || count <= 0; }
	public class_1792 method_7909() { return item; }
	public int method_7947() { return count; }
	public void method_7939(int count) { if (this != field_8037) this.count = count; }
	public boolean method_31574(class_1792 item) { return !method_7960() && this.item == item; }
	public class_1799 method_7972() { return method_56701(item, count); }

	public class_1799 method_56701(class_1935 item, int count) {
		if (method_7960()) return field_8037;
		class_1799 copy = new class_1799(item, count);
		copy.components.putAll(components);
		return copy;
	}

	public static boolean method_31577(class_1799 a, class_1799 b) {
		return a.item == b.item && a.components.equals(b.components);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57824(class_9331<? extends T> type) { return (T) components.get(type); }
	public <T> T method_57825(class_9331<? extends T> type, T fallback) { T value = method_57824(type); return value == null ? fallback : value; }
	public boolean method_57826(class_9331<?> type) { return components.containsKey(type); }
	public <T> T method_57379(class_9331<? super T> type, T value) { return (T) components.put(type, value); }

	/** Saves the item, count and custom data. */
	public class_2520 method_57358(class_7225.class_7874 registries) {
		class_2487 nbt = new class_2487();
		// Only custom data survives the round trip, while Minecraft's encoding keeps every
		// component.
		nbt.method_10582("id", class_7923.field_41178.method_10221(item).toString());
		nbt.method_10569("count", count);
		class_9279 data = method_57824(class_9334.field_49628);
		if (data != null) nbt.method_10566("custom_data", data.method_57461());
		return nbt;
	}

	public static Optional<class_1799> method_57360(class_7225.class_7874 registries, class_2520 element) {
		class_2487 nbt = (class_2487) element;
		return class_7923.field_41178.method_17966(class_2960.method_60654(nbt.method_10558("id"))).map(item -> {
			class_1799 stack = new class_1799(item, nbt.method_10550("count"));
			if (nbt.method_10545("custom_data")) stack.method_57379(class_9334.field_49628, class_9279.method_57456((class_2487) nbt.method_10580("custom_data")));
			return stack;
		});
	}
}

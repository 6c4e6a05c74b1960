// Stands in for Minecraft's Registry.
package net.minecraft;

import java.util.Optional;

public interface class_2378<T> {
	static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
		((class_2370<V>) registry).add(id, entry);
		return entry;
	}

	class_2960 method_10221(T entry);
	Optional<T> method_17966(class_2960 id);
}

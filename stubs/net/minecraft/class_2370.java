// Stands in for Minecraft's SimpleRegistry.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_2370<T> implements class_2378<T> {
	private final Map<class_2960, T> byId = new HashMap<>();
	private final Map<T, class_2960> ids = new HashMap<>();

	void add(class_2960 id, T entry) {
		// A repeated id is overwritten silently, while Minecraft's registry throws.
		byId.put(id, entry);
		ids.put(entry, id);
	}

	@Override public class_2960 method_10221(T entry) { return ids.get(entry); }
	@Override public Optional<T> method_17966(class_2960 id) { return Optional.ofNullable(byId.get(id)); }
}

// Stands in for Accessories' capability: each player's containers by slot name, kept by UUID.
package io.wispforest.accessories.api;

import io.wispforest.accessories.api.slot.SlotType;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1309;

public interface AccessoriesCapability {
	Map<UUID, AccessoriesCapability> CAPABILITIES = new HashMap<>();

	static AccessoriesCapability get(class_1309 entity) {
		// Every entity gets fixed ring and necklace slots here; Accessories takes slots from data.
		return CAPABILITIES.computeIfAbsent(entity.method_5667(), uuid -> {
			Map<String, AccessoriesContainer> containers = new LinkedHashMap<>();
			containers.put("ring", new AccessoriesContainer("ring", 2, new SlotType(DropRule.DEFAULT)));
			containers.put("necklace", new AccessoriesContainer("necklace", 1, new SlotType(DropRule.DEFAULT)));
			return () -> containers;
		});
	}

	Map<String, AccessoriesContainer> getContainers();
}

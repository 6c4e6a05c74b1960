// Stands in for Trinkets' API: each player's trinket slots, kept by UUID, and the registered trinkets.
package dev.emi.trinkets.api;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_1792;

public final class TrinketsApi {
	private static final Map<UUID, TrinketComponent> COMPONENTS = new HashMap<>();
	private static final Map<class_1792, Trinket> TRINKETS = new HashMap<>();
	private static final Trinket DEFAULT_TRINKET = new Trinket() { };

	public static Optional<TrinketComponent> getTrinketComponent(class_1309 entity) {
		return Optional.of(COMPONENTS.computeIfAbsent(entity.method_5667(), uuid -> {
			Map<String, Map<String, TrinketInventory>> groups = new LinkedHashMap<>();
			groups.computeIfAbsent("hand", g -> new LinkedHashMap<>()).put("ring", new TrinketInventory(new SlotType(TrinketEnums.DropRule.DEFAULT), 2));
			groups.computeIfAbsent("chest", g -> new LinkedHashMap<>()).put("necklace", new TrinketInventory(new SlotType(TrinketEnums.DropRule.DEFAULT), 1));
			return () -> groups;
		}));
	}

	public static void registerTrinket(class_1792 item, Trinket trinket) { TRINKETS.put(item, trinket); }
	public static Trinket getTrinket(class_1792 item) { return TRINKETS.getOrDefault(item, DEFAULT_TRINKET); }
}

// Stands in for Cosmetic Armor's API: each player's cosmetic slots, kept by UUID.
package lain.mods.cos.api;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import lain.mods.cos.api.inventory.CAStacksBase;

public final class CosArmorAPI {
	private static final Map<UUID, CAStacksBase> STACKS = new HashMap<>();

	public static CAStacksBase getCAStacks(UUID uuid) { return STACKS.computeIfAbsent(uuid, id -> new CAStacksBase()); }
}

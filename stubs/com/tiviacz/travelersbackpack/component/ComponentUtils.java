// Stands in for Travelers Backpack's component access: the worn backpack of each player, kept by UUID.
package com.tiviacz.travelersbackpack.component;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public final class ComponentUtils {
	private static final Map<UUID, class_1799> WORN = new HashMap<>();

	public static boolean isWearingBackpack(class_1657 player) { return WORN.containsKey(player.method_5667()); }
	public static class_1799 getWearingBackpack(class_1657 player) { return WORN.get(player.method_5667()); }
	public static Optional<ITravelersBackpack> getComponent(class_1657 player) { return Optional.of(() -> WORN.remove(player.method_5667())); }
	public static void equipBackpack(class_1657 player, class_1799 stack) { WORN.put(player.method_5667(), stack); }
}

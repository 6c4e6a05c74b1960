// Stands in for Accessories' API: the registered accessories.
package io.wispforest.accessories.api;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

public final class AccessoriesAPI {
	private static final Map<class_1792, Accessory> ACCESSORIES = new HashMap<>();
	private static final Accessory DEFAULT_ACCESSORY = new Accessory() { };

	public static void registerAccessory(class_1792 item, Accessory accessory) { ACCESSORIES.put(item, accessory); }
	public static Accessory getOrDefaultAccessory(class_1799 stack) { return ACCESSORIES.getOrDefault(stack.method_7909(), DEFAULT_ACCESSORY); }
}

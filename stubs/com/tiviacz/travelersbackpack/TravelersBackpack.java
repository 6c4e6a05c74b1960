// Stands in for Travelers Backpack: its standard backpack item and its integration setting.
package com.tiviacz.travelersbackpack;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class TravelersBackpack {
	/** The mod's own keep-through-death integration. */
	public static boolean integration;

	public static void init() {
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("travelersbackpack", "standard"), new class_1792(new class_1792.class_1793()));
	}

	public static boolean enableIntegration() { return integration; }
}

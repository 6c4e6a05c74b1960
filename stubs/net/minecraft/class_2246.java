// Stands in for Minecraft's Blocks: the ones the mod uses.
package net.minecraft;

public final class class_2246 {
	public static final class_2248 field_10124 = register("air");
	public static final class_2248 field_10219 = register("grass_block");

	private static class_2248 register(String id) {
		return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(id), new class_2248(new class_4970.class_2251()));
	}
}

// Stands in for Minecraft's Items: the ones the mod uses.
package net.minecraft;

/**
 * Only these items are registered here, so any other id finds no item when a stack is read back.
 */
public final class class_1802 {
	public static final class_1792 field_8802 = register("diamond_sword");
	public static final class_1792 field_8229 = register("bread");
	public static final class_1792 field_8743 = register("iron_helmet");
	public static final class_1792 field_8805 = register("diamond_helmet");
	public static final class_1792 field_8477 = register("diamond");
	public static final class_1792 field_8687 = register("emerald");
	public static final class_1792 field_8695 = register("gold_ingot");
	public static final class_1792 field_8759 = register("lapis_lazuli");
	public static final class_1792 field_8528 = register("stone_sword");
	public static final class_1792 field_8845 = register("golden_sword");
	public static final class_1792 field_8398 = register("skeleton_skull");

	private static class_1792 register(String id) {
		return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(id), new class_1792(new class_1792.class_1793()));
	}
}

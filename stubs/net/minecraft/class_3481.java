// Stands in for Minecraft's BlockTags.
package net.minecraft;

public final class class_3481 {
	public static final class_6862<class_2248> field_17753 = new class_6862<>(class_2960.method_60656("dragon_immune"));
	public static final class_6862<class_2248> field_17754 = new class_6862<>(class_2960.method_60656("wither_immune"));
}

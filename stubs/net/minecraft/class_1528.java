// Stands in for Minecraft's WitherEntity: which blocks it may destroy.
package net.minecraft;

public final class class_1528 {
	public static boolean method_6883(class_2680 state) { return !state.method_27852(class_2246.field_10124) && !state.method_26164(class_3481.field_17754); }
}

// Stands in for Minecraft's GameRenderer: the floating item (as a totem of undying shows).
package net.minecraft;

public class class_757 {
	public class_1799 floatingItem = class_1799.field_8037;

	public void method_3189(class_1799 stack) { floatingItem = stack; }
}

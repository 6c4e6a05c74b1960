// Stands in for Minecraft's EnchantmentEffectComponentTypes: prevent equipment drop.
package net.minecraft;

public final class class_9701 {
	public static final class_9331<class_3902> field_51655 = new class_9331<>() { };
}

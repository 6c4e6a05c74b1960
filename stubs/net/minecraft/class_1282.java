// Stands in for Minecraft's DamageSource.
package net.minecraft;

public class class_1282 {
	private final String type;

	public class_1282(String type) { this.type = type; }

	@Override public String toString() { return type; }
}

// Stands in for Minecraft's SpriteBillboardParticle.
package net.minecraft;

public abstract class class_4003 extends class_703 {
	protected class_1058 field_17886;

	protected class_4003(class_638 world, double x, double y, double z, double vx, double vy, double vz) { super(world, x, y, z, vx, vy, vz); }

	public void method_18142(class_4002 sprites) { field_17886 = sprites.method_18138(field_3866, field_3847); }
}

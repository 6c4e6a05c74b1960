// Stands in for Minecraft's Particle: position, motion, colour and age.
package net.minecraft;

public abstract class class_703 {
	protected final class_638 field_3851;
	protected double field_3874, field_3854, field_3871, field_3852, field_3869, field_3850;
	/**
	 * Fixed 20-tick lifetime; Minecraft's particle picks its lifetime at random.
	 */
	protected int field_3866, field_3847 = 20;
	protected float field_3861 = 1.0F, field_3842 = 1.0F, field_3859 = 1.0F;
	private boolean dead;

	protected class_703(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
		field_3851 = world;
		field_3874 = x; field_3854 = y; field_3871 = z;
		field_3852 = vx; field_3869 = vy; field_3850 = vz;
	}

	public void method_3084(float red, float green, float blue) { field_3861 = red; field_3842 = green; field_3859 = blue; }
	public boolean method_3086() { return !dead; }
	public void method_3085() { dead = true; }

	public void method_3070() {
		if (field_3866++ >= field_3847) method_3085();
		// No drag or collision, unlike Minecraft.
		field_3874 += field_3852; field_3854 += field_3869; field_3871 += field_3850;
	}
}

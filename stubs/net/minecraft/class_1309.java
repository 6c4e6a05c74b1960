// Stands in for Minecraft's LivingEntity: health, damage and death with its drops.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
	private float health = 20.0F;
	private class_1282 recentDamageSource;
	public int field_6008;

	protected class_1309(class_1937 world) {
		super(world);
	}

	public float method_6032() { return health; }
	public void method_6033(float health) { this.health = Math.max(0.0F, Math.min(health, 20.0F)); }
	public class_1282 method_6081() { return recentDamageSource; }
	@Override public boolean method_5805() { return super.method_5805() && health > 0.0F; }

	public boolean method_5643(class_1282 source, float amount) {
		// All damage is refused while the timer is above 10, while Minecraft still applies the
		// amount above the last hit.
		if (health <= 0.0F || field_6008 > 10) return false;
		recentDamageSource = source;
		field_6008 = 20;
		method_6033(health - amount);
		if (health <= 0.0F) method_6078(source);
		return true;
	}

	public void method_6078(class_1282 source) {
		method_16080();
		int xp = method_6110();
		if (xp > 0) method_37908().method_8649(new class_1303(method_37908(), method_23317(), method_23318(), method_23321(), xp));
	}

	protected void method_16080() { }
	protected int method_6110() { return 0; }
}

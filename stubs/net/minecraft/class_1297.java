// Stands in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
	public enum class_5529 { field_26998 }

	private class_1937 world;
	private double x, y, z;
	private boolean removed;
	protected UUID uuid = UUID.randomUUID();

	protected class_1297(class_1937 world) {
		this.world = world;
	}

	public UUID method_5667() { return uuid; }
	public boolean method_5805() { return !removed; }
	public void method_31472() { removed = true; world.entities.remove(this); }
	public class_1937 method_37908() { return world; }
	void setWorld(class_1937 world) { this.world = world; }
	public double method_23317() { return x; }
	public double method_23318() { return y; }
	public double method_23321() { return z; }
	public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	public class_5455 method_56673() { return world.method_30349(); }
	public class_8109 method_48923() { return new class_8109(); }
	/**
	 * This saves only the subclass data, while Minecraft's version also saves position, motion and
	 * UUID.
	 */
	public class_2487 method_5647(class_2487 nbt) { method_5652(nbt); return nbt; }
	public void method_5651(class_2487 nbt) { method_5749(nbt); }
	protected void method_5652(class_2487 nbt) { }
	protected void method_5749(class_2487 nbt) { }
}

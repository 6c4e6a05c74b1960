// Stands in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
	public final MinecraftServer field_13995;
	public class_3244 field_13987;
	private class_1934 gameMode = class_1934.field_9215;

	public class_3222(MinecraftServer server, class_3218 world, GameProfile profile, class_8791 options) {
		super(world, class_2338.field_10980, 0.0F, profile);
		this.field_13995 = server;
	}

	public class_3218 method_51469() { return (class_3218) method_37908(); }
	public void method_14252(int level) { field_7520 = level; }
	public void method_14228(int points) { field_7510 = (float) points / method_7349(); }
	public boolean method_7336(class_1934 mode) { boolean changed = mode != gameMode; gameMode = mode; return changed; }

	/**
	 * Yaw and pitch are ignored, unlike in Minecraft.
	 */
	public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
		setWorld(world);
		method_5814(x, y, z);
	}

	/**
	 * Ignores entireStack and drops the whole stack; Minecraft drops one item unless it is true.
	 */
	public boolean method_37413(boolean entireStack) {
		class_1799 stack = field_7514.method_5441(field_7514.field_7545);
		return method_7329(stack, false, true) != null;
	}

	public void method_14203(class_3222 oldPlayer, boolean alive) { }

	@Override public void method_6078(class_1282 source) { super.method_6078(source); }
	@Override protected void method_5652(class_2487 nbt) { super.method_5652(nbt); }
	@Override protected void method_5749(class_2487 nbt) { super.method_5749(nbt); }
}

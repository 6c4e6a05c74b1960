// Stands in for Minecraft's PlayerEntity: inventory, experience with the vanilla formulas, item drops.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import lain.mods.cos.impl.InventoryManager;

public abstract class class_1657 extends class_1309 {
	private final GameProfile profile;
	protected final class_1661 field_7514 = new class_1661(this);
	public int field_7520;
	public int field_7495;
	public float field_7510;

	protected class_1657(class_1937 world, class_2338 pos, float yaw, GameProfile profile) {
		super(world);
		this.profile = profile;
		this.uuid = profile.getId();
		method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
	}

	public GameProfile method_7334() { return profile; }
	public class_1661 method_31548() { return field_7514; }

	public void method_7316(int levels) {
		field_7520 += levels;
		if (field_7520 < 0) { field_7520 = 0; field_7510 = 0.0F; field_7495 = 0; }
	}

	public void method_7255(int points) {
		field_7510 += (float) points / method_7349();
		field_7495 = Math.max(0, field_7495 + points);
		while (field_7510 >= 1.0F) {
			field_7510 = (field_7510 - 1.0F) * method_7349();
			method_7316(1);
			field_7510 /= method_7349();
		}
	}

	public int method_7349() {
		return field_7520 >= 30 ? 112 + (field_7520 - 30) * 9 : field_7520 >= 15 ? 37 + (field_7520 - 15) * 5 : 7 + field_7520 * 2;
	}

	/**
	 * Both flags are ignored and the item gets no motion, while Minecraft uses them to spread the
	 * drop and to set the thrower.
	 */
	public class_1542 method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) {
		if (stack.method_7960()) return null;
		class_1542 item = new class_1542(method_37908(), method_23317(), method_23318() + 1.3, method_23321(), stack);
		method_37908().method_8649(item);
		return item;
	}

	@Override
	protected void method_16080() {
		// Cosmetic Armor's own hook into a player's death drops.
		InventoryManager.INSTANCE.handlePlayerDrops(this, method_37908()::method_8649, false);
		// The inventory always drops here, while Minecraft skips this when the keepInventory rule
		// is on.
		field_7514.method_7388();
	}

	@Override
	protected int method_6110() { return Math.min(field_7520 * 7, 100); }
}

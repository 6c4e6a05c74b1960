// Stands in for Cosmetic Armor's slots: four cosmetic armour pieces.
package lain.mods.cos.api.inventory;

import net.minecraft.class_1277;
import net.minecraft.class_1799;

public class CAStacksBase {
	private final class_1277 stacks = new class_1277(4);

	public int getSlots() { return stacks.method_5439(); }
	public class_1799 getStackInSlot(int slot) { return stacks.method_5438(slot); }
	public void setStackInSlot(int slot, class_1799 stack) { stacks.method_5447(slot, stack); }
}

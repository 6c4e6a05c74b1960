// Stands in for Cosmetic Armor's inventory manager: its own drops of the cosmetic slots when a player dies.
package lain.mods.cos.impl;

import java.util.function.Consumer;

import lain.mods.cos.api.CosArmorAPI;
import lain.mods.cos.api.inventory.CAStacksBase;

import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class InventoryManager {
	public static final InventoryManager INSTANCE = new InventoryManager();

	public void handlePlayerDrops(class_1657 player, Consumer<class_1542> drops, boolean keepInventory) {
		if (keepInventory || ModConfigs.CosArmorKeepThroughDeath.get()) return;
		CAStacksBase stacks = CosArmorAPI.getCAStacks(player.method_5667());
		for (int i = 0; i < stacks.getSlots(); i++) {
			class_1799 stack = stacks.getStackInSlot(i);
			if (stack.method_7960()) continue;
			stacks.setStackInSlot(i, class_1799.field_8037);
			drops.accept(new class_1542(player.method_37908(), player.method_23317(), player.method_23318(), player.method_23321(), stack));
		}
	}
}

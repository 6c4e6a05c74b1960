// Stands in for Accessories' container of one slot: regular and cosmetic stacks.
package io.wispforest.accessories.api;

import io.wispforest.accessories.api.slot.SlotReference;
import io.wispforest.accessories.api.slot.SlotType;

import net.minecraft.class_1263;
import net.minecraft.class_1277;

public class AccessoriesContainer {
	private final String slotName;
	private final SlotType type;
	private final class_1277 accessories;
	private final class_1277 cosmetics;

	public AccessoriesContainer(String slotName, int size, SlotType type) {
		this.slotName = slotName;
		this.type = type;
		this.accessories = new class_1277(size);
		this.cosmetics = new class_1277(size);
	}

	public String getSlotName() { return slotName; }
	public int getSize() { return accessories.method_5439(); }
	public class_1263 getAccessories() { return accessories; }
	public class_1263 getCosmeticAccessories() { return cosmetics; }
	public SlotReference createReference(int index) { return new SlotReference(type, index); }
}

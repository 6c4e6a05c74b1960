// Stands in for Accessories' container of one slot: regular and cosmetic stacks.
package io.wispforest.accessories.api;

import io.wispforest.accessories.api.slot.SlotReference;
import io.wispforest.accessories.api.slot.SlotType;

import net.minecraft.class_1277;

public record AccessoriesContainer(String getSlotName, SlotType type, class_1277 getAccessories, class_1277 getCosmeticAccessories) {
	public AccessoriesContainer(String slotName, int size, SlotType type) { this(slotName, type, new class_1277(size), new class_1277(size)); }

	public int getSize() { return getAccessories.method_5439(); }
	public SlotReference createReference(int index) { return new SlotReference(type, index); }
}

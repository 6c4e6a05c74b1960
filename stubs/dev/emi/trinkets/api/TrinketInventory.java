// Stands in for Trinkets' inventory of one slot type.
package dev.emi.trinkets.api;

import net.minecraft.class_1277;

public class TrinketInventory extends class_1277 {
	private final SlotType slotType;

	public TrinketInventory(SlotType slotType, int size) {
		super(size);
		this.slotType = slotType;
	}

	public SlotType getSlotType() { return slotType; }
}

/*
 * Exposes the worn Travelers Backpack as a one-slot FixedSlotsProvider, so the base class runs
 * capture and restore through this get and set.
 */
package com.chaos.gravestone.compat;

import com.chaos.gravestone.storage.FixedSlotsProvider;
import com.tiviacz.travelersbackpack.TravelersBackpack;
import com.tiviacz.travelersbackpack.component.ComponentUtils;
import com.tiviacz.travelersbackpack.component.ITravelersBackpack;

import net.minecraft.class_1799;
import net.minecraft.class_3222;

/**
 * Captura la mochila equipada de Travelers Backpack. Un solo slot.
 */
public final class TravelersBackpackProvider extends FixedSlotsProvider {

	public static final String ID = "travelersbackpack";

	@Override
	public String id() {
		return ID;
	}

	/** No captura nada si la integración de Travelers Backpack está activa. */
	@Override
	protected boolean keepsOnDeath(class_3222 player) {
		// When the mod's own integration is enabled, the base capture returns an empty list and
		// the backpack stays with the player.
		return TravelersBackpack.enableIntegration();
	}

	@Override
	protected int size(class_3222 player) {
		return 1;
	}

	@Override
	protected class_1799 get(class_3222 player, int slot) {
		return ComponentUtils.isWearingBackpack(player)
				? ComponentUtils.getWearingBackpack(player)
				: class_1799.field_8037;
	}

	@Override
	protected void set(class_3222 player, int slot, class_1799 stack) {
		// Clearing during capture goes through the component's remove; any non-empty stack is
		// equipped instead.
		if (stack.method_7960()) {
			ComponentUtils.getComponent(player).ifPresent(ITravelersBackpack::remove);
		} else {
			ComponentUtils.equipBackpack(player, stack);
		}
	}
}

package com.chaos.gravestone.storage;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

/**
 * El inventario del jugador: 41 ranuras (0-35 principal, 36-39 armadura, 40 mano secundaria).
 * No se registra: la muerte y la lápida lo usan siempre, antes que los demás proveedores.
 */
public final class PlayerInventoryProvider extends FixedSlotsProvider {

	public static final String ID = "inventory";
	public static final PlayerInventoryProvider INSTANCE = new PlayerInventoryProvider();

	@Override
	public String id() {
		return ID;
	}

	@Override
	protected int size(class_3222 player) {
		return player.method_31548().method_5439();
	}

	@Override
	protected class_1799 get(class_3222 player, int slot) {
		return player.method_31548().method_5438(slot);
	}

	@Override
	protected void set(class_3222 player, int slot, class_1799 stack) {
		player.method_31548().method_5447(slot, stack);
	}

	/** Lo que ocupe la ranura se aparta a otra libre, y el objeto guardado vuelve a la suya. */
	@Override
	public boolean restore(class_3222 player, StoredEntry entry) {
		class_1661 inventory = player.method_31548();
		class_1799 occupant;
		try {
			occupant = inventory.method_5441(Integer.parseInt(entry.slotKey().substring(entry.slotKey().indexOf('#') + 1)));
		} catch (RuntimeException e) {
			return false;
		}
		boolean restored = super.restore(player, entry);
		inventory.method_7398(occupant);
		return restored;
	}
}

package com.chaos.gravestone.storage;

import com.chaos.gravestone.GravestoneCompass;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_3222;
import net.minecraft.class_9701;

/**
 * Base para fuentes de slots fijos (un inventario con índices estables) donde
 * las subclases solo enseñan a leer/escribir un slot.
 */
public abstract class FixedSlotsProvider implements SlotProvider {

	protected abstract int size(class_3222 player);

	protected abstract class_1799 get(class_3222 player, int slot);

	protected abstract void set(class_3222 player, int slot, class_1799 stack);

	/** ¿Toda esta categoría queda protegida en la muerte del jugador? */
	protected boolean keepsOnDeath(class_3222 player) {
		return false;
	}

	/** Tamaño del inventario en {@code player}. */
	public final int slotCount(class_3222 player) {
		return size(player);
	}

	/** Contenido del slot. */
	public final class_1799 slot(class_3222 player, int slot) {
		return get(player, slot);
	}

	/** Sobrescribe el slot. */
	public final void setSlot(class_3222 player, int slot, class_1799 stack) {
		set(player, slot, stack);
	}

	/**
	 * No drop rules apply here. Every non-empty slot is emptied, then destroyed, deferred as a
	 * compass, or stored as "slot#i". When keepsOnDeath is true, nothing is captured or cleared.
	 */
	@Override
	public List<StoredEntry> capture(class_3222 player) {
		List<StoredEntry> out = new ArrayList<>();
		if (keepsOnDeath(player)) {
			return out;
		}

		for (int i = 0; i < size(player); i++) {
			class_1799 stack = get(player, i);
			if (stack.method_7960()) continue;

			set(player, i, class_1799.field_8037);
			// Los objetos con este efecto de encantamiento se destruyen, no se guardan.
			if (class_1890.method_60142(stack, class_9701.field_51655)) continue;
			// Las brújulas de tumba quedan pendientes en vez de guardarse.
			if (GravestoneCompass.read(stack).isPresent()) {
				GravestoneCompass.addPending(player, stack);
				continue;
			}
			out.add(new StoredEntry(id(), "slot#" + i, stack));
		}
		return out;
	}

	@Override
	public boolean restore(class_3222 player, StoredEntry entry) {
		int slot;
		try {
			// A key with no '#' is parsed whole, so "3" reads as slot 3.
			slot = Integer.parseInt(entry.slotKey().substring(entry.slotKey().indexOf('#') + 1));
		} catch (RuntimeException e) {
			return false;
		}
		if (slot < 0 || slot >= size(player)) return false;
		// An occupied slot is never overwritten; false is returned instead.
		if (!get(player, slot).method_7960()) return false;

		set(player, slot, entry.stack().method_7972());
		return true;
	}
}

package com.chaos.gravestone.storage;

import java.util.List;

import net.minecraft.class_3222;

/**
 * Una fuente de objetos del jugador que va a la lápida y vuelve a su ranura.
 */
public interface SlotProvider {

	String id();

	/** Vacía las ranuras capturadas y devuelve lo que va a la lápida. */
	List<StoredEntry> capture(class_3222 player);

	/** Devuelve el objeto a su ranura; false si no se pudo. */
	boolean restore(class_3222 player, StoredEntry entry);
}

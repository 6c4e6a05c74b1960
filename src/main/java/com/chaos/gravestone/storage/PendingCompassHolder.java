package com.chaos.gravestone.storage;

import java.util.List;

import net.minecraft.class_1799;

/**
 * Brújulas de tumba pendientes de entregar al jugador.
 */
public interface PendingCompassHolder {

	/**
	 * Compasses held back from capture, awaiting delivery to the player.
	 */
	List<class_1799> chaosgravestone$pendingCompasses();
}

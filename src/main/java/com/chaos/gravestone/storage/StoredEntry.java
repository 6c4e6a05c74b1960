package com.chaos.gravestone.storage;

import net.minecraft.class_1799;

/**
 * Un objeto guardado en la lápida, con el proveedor y la ranura a la que vuelve.
 */
public record StoredEntry(String provider, String slotKey, class_1799 stack) {
}

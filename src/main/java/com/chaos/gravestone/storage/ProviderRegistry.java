/*
 * Static map of slot providers keyed by id, kept in insertion order so death capture and the
 * startup log follow registration order. Registering an existing id again replaces its provider
 * but keeps its original position.
 */
package com.chaos.gravestone.storage;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * Proveedores de ranuras registrados, por id, en orden de registro.
 */
public final class ProviderRegistry {

	private static final Map<String, SlotProvider> PROVIDERS = new LinkedHashMap<>();

	private ProviderRegistry() {
	}

	public static void register(SlotProvider provider) {
		PROVIDERS.put(provider.id(), provider);
	}

	@Nullable
	public static SlotProvider get(String id) {
		return PROVIDERS.get(id);
	}

	public static Collection<SlotProvider> all() {
		// Returns a live view of the map's values, not a copy.
		return PROVIDERS.values();
	}
}

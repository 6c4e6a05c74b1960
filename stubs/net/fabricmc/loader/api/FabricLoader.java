// Stands in for Fabric Loader: which mods the host loaded, and the config folder.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

public interface FabricLoader {
	Set<String> MODS = new HashSet<>();

	static FabricLoader getInstance() {
		return new FabricLoader() { };
	}

	default boolean isModLoaded(String id) { return MODS.contains(id); }
	default Path getConfigDir() { return Path.of("config"); }
}

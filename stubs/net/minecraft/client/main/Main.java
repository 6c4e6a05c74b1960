// Stands in for the game's start: the integrated server with one world, the client, the mods' entrypoints, one player, then a bounded number of ticks.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;
import com.tiviacz.travelersbackpack.TravelersBackpack;

import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Main {
	private static final Logger LOGGER = LoggerFactory.getLogger("host");

	public static void start(JsonObject mod) throws ReflectiveOperationException {
		// The stand-in slot mods are installed beside the mod.
		FabricLoader.MODS.add(mod.get("id").getAsString());
		FabricLoader.MODS.addAll(java.util.List.of("trinkets", "accessories", "cosmeticarmor", "travelersbackpack"));
		TravelersBackpack.init();
		MinecraftServer server = new MinecraftServer();
		class_310 client = new class_310(server);
		for (String key : new String[] {"main", "client"}) {
			for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
				Object instance = Class.forName(entrypoint.getAsString()).getConstructor().newInstance();
				if (instance instanceof ModInitializer main) main.onInitialize();
				else ((ClientModInitializer) instance).onInitializeClient();
				LOGGER.info("entrypoint {} ran: {}", key, entrypoint.getAsString());
			}
		}
		GameProfile profile = new GameProfile(UUID.randomUUID(), "Player");
		server.join(profile);
		client.field_1724 = new class_746(client.field_1687, profile);
		LOGGER.info("{} joined the world", profile.getName());
	}

	/**
	 * Runs exactly the given number of ticks, unlike the game, which ticks until it is closed.
	 */
	public static void run(int ticks) {
		for (int i = 0; i < ticks; i++) class_310.method_1551().tick();
		LOGGER.info("stopped after {} ticks", ticks);
	}
}

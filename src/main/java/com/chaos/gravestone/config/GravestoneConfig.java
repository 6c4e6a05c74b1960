package com.chaos.gravestone.config;

import com.chaos.gravestone.ChaosGravestone;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Config del mod, leída de config/chaosgravestone.json si existe; si no, los valores por defecto.
 */
public final class GravestoneConfig {

	private static GravestoneConfig instance;

	/** Guardar la XP en la lápida; si no, cae como en vanilla. */
	public boolean storeExperience = true;
	/** Porcentaje de los puntos de XP que se guarda (truncado). */
	public int experiencePercent = 100;

	public static GravestoneConfig get() {
		if (instance == null) {
			instance = load(FabricLoader.getInstance().getConfigDir().resolve("chaosgravestone.json"));
		}
		return instance;
	}

	private static GravestoneConfig load(Path file) {
		if (Files.exists(file)) {
			try (Reader reader = Files.newBufferedReader(file)) {
				return new Gson().fromJson(reader, GravestoneConfig.class);
			} catch (IOException | RuntimeException e) {
				ChaosGravestone.LOGGER.warn("No se pudo leer {}; se usan los valores por defecto", file, e);
			}
		}
		return new GravestoneConfig();
	}
}

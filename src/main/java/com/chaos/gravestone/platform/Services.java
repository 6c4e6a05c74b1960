package com.chaos.gravestone.platform;

/**
 * La plataforma sobre la que corre el mod.
 */
public final class Services {

	public static final Platform PLATFORM = () -> "Fabric";

	/** Lo que el código común pregunta a la plataforma. */
	public interface Platform {
		String name();
	}

	private Services() {
	}
}

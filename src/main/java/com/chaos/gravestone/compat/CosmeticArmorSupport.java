package com.chaos.gravestone.compat;

import com.chaos.gravestone.ChaosGravestone;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Soporte de Cosmetic Armor (lain.mods.cos).
 *
 * La compat de drops es una @Pseudo-mixin (CosmeticArmorDropsMixin) que
 * cancela InventoryManager.handlePlayerDrops cuando el proveedor está
 * registrado. Aquí solo quedan los helpers de lectura de su config en runtime.
 */
public final class CosmeticArmorSupport {

	public static final String ID = "cosmeticarmor";

	private CosmeticArmorSupport() {
	}

	/** Lee ModConfigs.CosArmorKeepThroughDeath por reflexión. */
	public static boolean keepsThroughDeath() {
		try {
			Class<?> configs = Class.forName("lain.mods.cos.impl.ModConfigs");
			// The zero-argument getter is preferred. The field is read only when no such getter
			// exists.
			for (Method method : configs.getMethods()) {
				if (method.getName().equals("getCosArmorKeepThroughDeath") && method.getParameterCount() == 0) {
					// Boolean.TRUE.equals turns a null or non-Boolean result into false.
					return Boolean.TRUE.equals(method.invoke(null));
				}
			}

			// Fallback: leer el campo ConfigValue y llamar a .get().
			Field field = configs.getField("CosArmorKeepThroughDeath");
			Object value = field.get(null);
			return value != null && Boolean.TRUE.equals(value.getClass().getMethod("get").invoke(value));
		} catch (ReflectiveOperationException | RuntimeException e) {
			ChaosGravestone.LOGGER.debug("No se pudo leer CosArmorKeepThroughDeath", e);
			return false;
		}
	}
}

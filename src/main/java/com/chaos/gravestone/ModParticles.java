package com.chaos.gravestone;

import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_7923;

/**
 * Partículas de calavera: gris en las lápidas, dorada en el tótem.
 */
public final class ModParticles {
    public static final class_2400 SKULL = register("skull");
    public static final class_2400 GOLD_SKULL = register("gold_skull");

    private ModParticles() {
    }

    /** Registers both types; the work is done by the class initializer. */
    public static void init() {
    }

    private static class_2400 register(String name) {
        return class_2378.method_10230(class_7923.field_41180, ChaosGravestone.id(name), new class_2400(false) {
        });
    }
}

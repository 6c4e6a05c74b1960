package com.chaos.gravestone.client;

import com.chaos.gravestone.ModParticles;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * Efectos del cliente al reclamar una lápida.
 */
public final class ChaosGravestoneClient {

    private ChaosGravestoneClient() {
    }

    /** Como un tótem: la calavera flota ante la cámara y calaveras doradas rodean al jugador. */
    public static void showTotemSkull() {
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        if (player == null) {
            return;
        }
        client.field_1773.method_3189(new class_1799(class_1802.field_8398));
        for (int i = 0; i < 24; i++) {
            double angle = i * Math.PI / 12;
            client.field_1687.method_8406(ModParticles.GOLD_SKULL, player.method_23317() + Math.cos(angle),
                player.method_23318() + 1.0, player.method_23321() + Math.sin(angle), 0.0, 0.1, 0.0);
        }
    }
}

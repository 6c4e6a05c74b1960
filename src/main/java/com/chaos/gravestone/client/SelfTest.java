package com.chaos.gravestone.client;

import java.util.List;
import java.util.UUID;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Autoprueba con -Dchaosgravestone.selftest=true: LogicTest una vez, sobre el jugador del
 * servidor integrado, con los hooks de Trinkets y Accessories si están cargados.
 */
public final class SelfTest {
    private static boolean done;

    private SelfTest() {
    }

    public static boolean enabled() {
        return Boolean.getBoolean("chaosgravestone.selftest");
    }

    public static void tick(class_310 client) {
        MinecraftServer server = client.method_1576();
        List<class_3222> players = server == null ? List.of() : server.method_3760().method_14571();
        if (done || players.isEmpty()) {
            return;
        }
        done = true;
        if (FabricLoader.getInstance().isModLoaded("trinkets")) {
            LogicTest.compat.add(new SelfTestCompat.Trinkets());
        }
        if (FabricLoader.getInstance().isModLoaded("accessories")) {
            LogicTest.compat.add(new SelfTestCompat.Accessories());
        }
        class_3222 player = players.get(0);
        // A grave far away that nothing else touches, for the ender compass of step 1.
        LogicTest.run(player, player.method_24515(), UUID.randomUUID(), player.method_24515().method_10069(10000, 0, 10000));
    }
}

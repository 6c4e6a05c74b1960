package com.chaos.gravestone;

import com.chaos.gravestone.block.GravestoneBlockEntity;
import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_3222;

/** Lo que las pruebas hacen en el juego: un jugador nuevo en su sitio, su muerte y su reaparición. */
public final class Game {
	private static int players;

	public static class_3222 join() {
		class_3222 player = class_310.method_1551().method_1576().join(new GameProfile(UUID.randomUUID(), "Tester" + ++players));
		player.method_14251(player.method_51469(), 50.5 * players, 64, 0.5, 0.0F, 0.0F);
		return player;
	}

	/** La lápida que deja su muerte, o null. */
	public static GravestoneBlockEntity die(class_3222 player) {
		player.method_5643(player.method_48923().method_51847(), Float.MAX_VALUE);
		return (GravestoneBlockEntity) player.method_51469().method_8321(player.method_24515());
	}

	public static class_3222 respawn(class_3222 player) {
		return player.field_13995.method_3760().method_14556(player, false, class_1297.class_5529.field_26998);
	}
}

// Stands in for Minecraft's integrated server: one world and its players.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;

import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;
import net.minecraft.class_8791;

public class MinecraftServer {
	private final class_3218 overworld = new class_3218(this);
	private final class_3324 playerManager = new class_3324(this);

	public class_3218 method_30002() { return overworld; }
	public class_3324 method_3760() { return playerManager; }

	/**
	 * Lists the player directly; the game joins players through a network connection instead.
	 */
	public class_3222 join(GameProfile profile) {
		class_3222 player = new class_3222(this, overworld, profile, class_8791.method_53821());
		player.field_13987 = new class_3244(player);
		playerManager.method_14571().add(player);
		return player;
	}
}

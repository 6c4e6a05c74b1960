// Stands in for Minecraft's PlayerManager.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3324 {
	private final MinecraftServer server;
	private final List<class_3222> players = new ArrayList<>();

	public class_3324(MinecraftServer server) { this.server = server; }

	public List<class_3222> method_14571() { return players; }

	public class_3222 method_14556(class_3222 player, boolean alive, class_1297.class_5529 reason) {
		players.remove(player);
		class_3222 fresh = new class_3222(server, player.method_51469(), player.method_7334(), class_8791.method_53821());
		fresh.field_13987 = player.field_13987;
		// Nothing carries over: this stub's copyFrom has an empty body, unlike Minecraft's.
		fresh.method_14203(player, alive);
		players.add(fresh);
		return fresh;
	}
}

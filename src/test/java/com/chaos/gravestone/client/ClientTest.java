package com.chaos.gravestone.client;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.chaos.gravestone.Game;
import com.chaos.gravestone.block.GravestoneBlockEntity;

import host.InHost;

import java.lang.reflect.Field;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_703;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(InHost.class)
class ClientTest {
	private final class_310 client = class_310.method_1551();

	private static float field(class_703 particle, String name) throws ReflectiveOperationException {
		Field field = class_703.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.getFloat(particle);
	}

	/** Gray skulls come from graves alone, gold ones from the totem alone. */
	private boolean anySkull(float green) throws ReflectiveOperationException {
		for (class_703 particle : client.field_1713.particles) {
			if (particle instanceof SkullParticle && field(particle, "field_3842") == green) {
				return true;
			}
		}
		return false;
	}

	private static class_2338 graveOf(class_3222 player) {
		player.method_31548().method_5447(0, new class_1799(class_1802.field_8229));
		return Game.die(player).method_11016();
	}

	@Test
	void rendererDrawsTheOwnersNameAboveTheGrave() {
		class_3222 player = Game.join();
		class_2338 pos = graveOf(player);
		client.tick();
		Vector3f name = client.textRenderer.drawn.get(player.method_7334().getName());
		assertTrue(name != null && name.y > pos.method_10264() + 1 && Math.abs(name.x - pos.method_10263() - 0.5) < 1);
	}

	@Test
	void graySkullsRiseAtGraves() throws ReflectiveOperationException {
		graveOf(Game.join());
		client.field_1713.particles.clear();
		client.tick();
		assertTrue(anySkull(0.6F));
	}

	@Test
	void reclaimShowsTheTotemSkullOnTheClient() throws ReflectiveOperationException {
		class_3222 player = Game.join();
		player.method_7316(1);
		GravestoneBlockEntity grave = Game.die(player);
		client.field_1773.method_3189(class_1799.field_8037);
		grave.restoreTo(Game.respawn(player));
		client.tick();
		assertTrue(client.field_1773.floatingItem.method_31574(class_1802.field_8398));
		assertTrue(anySkull(0.8F));
	}
}

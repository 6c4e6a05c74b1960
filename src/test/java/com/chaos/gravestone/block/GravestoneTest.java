/*
 * Runs inside a game host through the InHost extension and checks the mod end to end: registries
 * and entrypoints, the self test's counters, the NBT round trip with slot restore, the XP share,
 * drops on breaking, and owner-only opening. Most tests create a fresh player with Game.join, kill
 * it and read the gravestone at its position. The config singleton is shared across tests, so a
 * test that changes it puts the value back in finally.
 */
package com.chaos.gravestone.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.chaos.gravestone.ChaosGravestone;
import com.chaos.gravestone.Game;
import com.chaos.gravestone.GravestoneVariant;
import com.chaos.gravestone.ModBlocks;
import com.chaos.gravestone.client.LogicTest;
import com.chaos.gravestone.client.SelfTest;
import com.chaos.gravestone.config.GravestoneConfig;
import com.chaos.gravestone.storage.PendingCompassHolder;
import com.chaos.gravestone.storage.ProviderRegistry;
import com.chaos.gravestone.storage.SlotProvider;

import host.InHost;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1303;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_238;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_9279;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(InHost.class)
class GravestoneTest {
	@Test
	void hostLoadsTheModWithItsMixinsAndEntrypoints() {
		assertInstanceOf(PendingCompassHolder.class, Game.join());
		assertEquals(ModBlocks.get(GravestoneVariant.CLASSIC), class_7923.field_41175.method_17966(ChaosGravestone.id("classic_gravestone")).orElseThrow());
		// Expects all four slot providers in registration order, so the host must load every one
		// of those slot mods.
		assertEquals(List.of("trinkets", "accessories", "cosmeticarmor", "travelersbackpack"), ProviderRegistry.all().stream().map(SlotProvider::id).toList());
		assertTrue(BlockEntityRenderers.FACTORIES.containsKey(ModBlocks.GRAVESTONE_ENTITY), "client entrypoint ran");
	}

	@Test
	void selfTestPassesEveryCheckWithAllFourSlotMods() throws ReflectiveOperationException {
		// SelfTest runs its checks only on the first tick that finds a player, after which its
		// done flag stops further runs.
		SelfTest.tick(class_310.method_1551());
		assertEquals(0, count("failed"));
		assertEquals(48, count("passed"));
	}

	/**
	 * Reads a static int field of LogicTest by name, bypassing its access modifier.
	 */
	private static int count(String name) throws ReflectiveOperationException {
		Field field = LogicTest.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.getInt(null);
	}

	@Test
	void graveKeepsItsContentsThroughNbtAndMovesAnOccupantAside() {
		class_3222 player = Game.join();
		class_2487 name = new class_2487();
		name.method_10582("Name", "Filo");
		class_1799 sword = new class_1799(class_1802.field_8802);
		// Custom data makes the sword distinct, so the equality check below also proves its data
		// came back.
		sword.method_57379(class_9334.field_49628, class_9279.method_57456(name));
		player.method_31548().method_5447(3, sword.method_7972());
		GravestoneBlockEntity grave = Game.die(player);
		// A second entity is loaded from the first one's saved NBT. The state is null because only
		// the data is read.
		GravestoneBlockEntity loaded = new GravestoneBlockEntity(grave.method_11016(), null);
		loaded.method_58690(grave.method_38244(player.method_56673()), player.method_56673());
		assertEquals(grave.getGraveId(), loaded.getGraveId());
		player = Game.respawn(player);
		// Putting another item in slot 3 forces restore to move it aside; the count check shows it
		// was kept.
		player.method_31548().method_5447(3, new class_1799(class_1802.field_8229));
		loaded.restoreTo(player);
		assertTrue(class_1799.method_31577(sword, player.method_31548().method_5438(3)));
		assertEquals(1, player.method_31548().method_18861(class_1802.field_8229));
	}

	@Test
	void storesTheConfiguredShareOfLevelAndProgressTruncated() {
		GravestoneConfig.get().experiencePercent = 50;
		class_3222 player = Game.join();
		player.method_7316(2);
		player.method_14228(5);
		try {
			// 16 points for level 2 and 5 of progress: 21 at 50 % is 10.
			assertEquals(10, Game.die(player).getStoredXp());
		} finally {
			GravestoneConfig.get().experiencePercent = 100;
		}
		// A fresh player has no items and no XP, so its death places no block and the lookup
		// returns null.
		assertNull(Game.die(Game.respawn(Game.join())), "nothing to store, no grave");
	}

	@Test
	void breakingAGraveDropsItsItemsAndXp() {
		class_3222 player = Game.join();
		player.method_31548().method_5447(0, new class_1799(class_1802.field_8229, 5));
		// Level 5 is 25 + 30 = 55 points, the orb total checked below.
		player.method_7316(5);
		class_2338 pos = Game.die(player).method_11016();
		class_3218 world = player.method_51469();
		// Removing the block without its own drop replaces its state, and that triggers
		// dropContents.
		world.method_22352(pos, false);
		// Searches two blocks out from the grave in every direction.
		class_238 box = new class_238(pos).method_1014(2.0);
		assertEquals(5, world.method_18467(class_1542.class, box).stream().mapToInt(e -> e.method_6983().method_7947()).sum());
		assertEquals(55, world.method_18467(class_1303.class, box).stream().mapToInt(class_1303::method_5919).sum());
		assertNull(world.method_8321(pos));
	}

	@Test
	void onlyTheOwnerOpensTheGrave() {
		class_3222 owner = Game.join();
		owner.method_31548().method_5447(0, new class_1799(class_1802.field_8229));
		GravestoneBlockEntity grave = Game.die(owner);
		owner = Game.respawn(owner);
		class_2338 pos = grave.method_11016();
		class_3218 world = owner.method_51469();
		GravestoneBlock block = (GravestoneBlock) world.method_8320(pos).method_26204();
		// A different player gets PASS and the grave keeps its single entry. The hit result can be
		// null because the block's use method never reads it.
		assertEquals(class_1269.field_5811, block.method_55766(world.method_8320(pos), world, pos, Game.join(), null));
		assertEquals(1, grave.getItemCount());
		// The owner gets SUCCESS, the stack returns to slot 0 and the block entity is gone.
		assertEquals(class_1269.field_5812, block.method_55766(world.method_8320(pos), world, pos, owner, null));
		assertTrue(owner.method_31548().method_5438(0).method_31574(class_1802.field_8229));
		assertNull(world.method_8321(pos));
	}
}

package com.chaos.gravestone.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.chaos.gravestone.Game;
import com.chaos.gravestone.block.GravestoneBlockEntity;
import com.chaos.gravestone.storage.StoredEntry;
import com.tiviacz.travelersbackpack.TravelersBackpack;
import com.tiviacz.travelersbackpack.component.ComponentUtils;

import dev.emi.trinkets.api.SlotReference;
import dev.emi.trinkets.api.SlotType;
import dev.emi.trinkets.api.Trinket;
import dev.emi.trinkets.api.TrinketEnums;
import dev.emi.trinkets.api.TrinketInventory;
import dev.emi.trinkets.api.TrinketsApi;
import dev.emi.trinkets.api.event.TrinketDropCallback;

import host.InHost;

import io.wispforest.accessories.api.Accessory;
import io.wispforest.accessories.api.AccessoriesAPI;
import io.wispforest.accessories.api.AccessoriesCapability;
import io.wispforest.accessories.api.AccessoriesContainer;
import io.wispforest.accessories.api.DropRule;
import io.wispforest.accessories.api.events.OnDropCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lain.mods.cos.api.CosArmorAPI;
import lain.mods.cos.api.inventory.CAStacksBase;
import lain.mods.cos.impl.InventoryManager;
import lain.mods.cos.impl.ModConfigs;

import net.minecraft.class_1263;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3902;
import net.minecraft.class_7923;
import net.minecraft.class_9701;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(InHost.class)
class ProvidersTest {
	private static class_1799 stack() {
		return new class_1799(new class_1792(new class_1792.class_1793()));
	}

	private static class_1799 preventsDrop() {
		class_1799 stack = stack();
		stack.method_57379(class_9701.field_51655, class_3902.field_17274);
		return stack;
	}

	@Test
	void trinketsFollowEachDropRuleAndComeBackByKey() {
		class_3222 player = Game.join();
		Map<String, TrinketInventory> hand = TrinketsApi.getTrinketComponent(player).orElseThrow().getInventory().get("hand");
		TrinketInventory ring = hand.get("ring"), glove = new TrinketInventory(new SlotType(TrinketEnums.DropRule.KEEP), 1);
		TrinketInventory cape = new TrinketInventory(new SlotType(TrinketEnums.DropRule.DEFAULT), 2);
		hand.put("glove", glove);
		hand.put("cape", cape);
		class_1799 kept = stack(), destroyed = stack(), gloved = stack(), stored = stack(), occupant = stack();
		TrinketsApi.registerTrinket(kept.method_7909(), new Trinket() {
			@Override
			public TrinketEnums.DropRule getDropRule(class_1799 stack, SlotReference ref, class_1309 entity) {
				return TrinketEnums.DropRule.KEEP;
			}
		});
		TrinketDropCallback.EVENT.register((rule, stack, ref, entity) -> stack == destroyed ? TrinketEnums.DropRule.DESTROY : rule);
		ring.method_5447(0, kept);
		ring.method_5447(1, destroyed);
		glove.method_5447(0, gloved);
		cape.method_5447(0, preventsDrop());
		cape.method_5447(1, stored);
		GravestoneBlockEntity grave = Game.die(player);
		assertEquals(1, grave.getItemCount());
		assertTrue(ring.method_5438(0) == kept && glove.method_5438(0) == gloved);
		assertTrue(ring.method_5438(1).method_7960() && cape.method_5438(0).method_7960());
		assertFalse(new TrinketsProvider().restore(player, new StoredEntry(TrinketsProvider.ID, "hand-cape#1", stack())));
		assertFalse(new TrinketsProvider().restore(player, new StoredEntry(TrinketsProvider.ID, "hand/boot#0", stack())));
		cape.method_5447(1, occupant);
		player = Game.respawn(player);
		grave.restoreTo(player);
		assertSame(occupant, cape.method_5438(1));
		assertEquals(1, player.method_31548().method_18861(stored.method_7909()));
	}

	@Test
	void accessoriesFollowEachDropRuleAndKeepCosmeticSlotsApart() {
		class_3222 player = Game.join();
		Map<String, AccessoriesContainer> containers = AccessoriesCapability.get(player).getContainers();
		containers.put("hat", new AccessoriesContainer("hat", 1, new io.wispforest.accessories.api.slot.SlotType(DropRule.KEEP)));
		class_1263 ring = containers.get("ring").getAccessories(), cosmetic = containers.get("ring").getCosmeticAccessories();
		class_1263 hat = containers.get("hat").getAccessories(), necklace = containers.get("necklace").getAccessories();
		class_1799 kept = stack(), destroyed = stack(), worn = stack(), stored = stack(), shown = stack();
		AccessoriesAPI.registerAccessory(kept.method_7909(), new Accessory() {
			@Override
			public DropRule getDropRule(class_1799 stack, io.wispforest.accessories.api.slot.SlotReference ref, class_1282 source) {
				return DropRule.KEEP;
			}
		});
		OnDropCallback.EVENT.register((rule, stack, ref, source) -> stack == destroyed ? DropRule.DESTROY : rule);
		ring.method_5447(0, kept);
		ring.method_5447(1, destroyed);
		cosmetic.method_5447(0, shown);
		cosmetic.method_5447(1, preventsDrop());
		hat.method_5447(0, worn);
		necklace.method_5447(0, stored);
		GravestoneBlockEntity grave = Game.die(player);
		assertEquals(2, grave.getItemCount());
		assertTrue(hat.method_5438(0) == worn && ring.method_5438(1).method_7960() && cosmetic.method_5438(1).method_7960());
		assertFalse(new AccessoriesProvider().restore(player, new StoredEntry(AccessoriesProvider.ID, "ring#cosmetic#x", stack())));
		grave.restoreTo(Game.respawn(player));
		assertSame(kept, ring.method_5438(0));
		assertTrue(class_1799.method_31577(shown, cosmetic.method_5438(0)) && class_1799.method_31577(stored, necklace.method_5438(0)));
	}

	@Test
	void cosmeticArmorGoesToTheGraveUnlessKeptAndDropsNothingOfItsOwn() {
		class_3222 player = Game.join();
		CAStacksBase stacks = CosArmorAPI.getCAStacks(player.method_5667());
		class_1799 helmet = stack();
		stacks.setStackInSlot(2, helmet);
		List<class_1542> drops = new ArrayList<>();
		InventoryManager.INSTANCE.handlePlayerDrops(player, drops::add, false);
		assertTrue(drops.isEmpty());
		ModConfigs.CosArmorKeepThroughDeath.set(true);
		try {
			assertNull(Game.die(player));
		} finally {
			ModConfigs.CosArmorKeepThroughDeath.set(false);
		}
		assertSame(helmet, stacks.getStackInSlot(2));
		player = Game.respawn(player);
		GravestoneBlockEntity grave = Game.die(player);
		assertTrue(stacks.getStackInSlot(2).method_7960());
		grave.restoreTo(Game.respawn(player));
		assertTrue(class_1799.method_31577(helmet, stacks.getStackInSlot(2)));
	}

	@Test
	void travelersBackpackGoesToTheGraveUnlessItsIntegrationIsOn() {
		class_3222 player = Game.join();
		class_1799 backpack = new class_1799(class_7923.field_41178.method_17966(class_2960.method_60655("travelersbackpack", "standard")).orElseThrow());
		ComponentUtils.equipBackpack(player, backpack);
		TravelersBackpack.integration = true;
		try {
			assertNull(Game.die(player));
		} finally {
			TravelersBackpack.integration = false;
		}
		assertSame(backpack, ComponentUtils.getWearingBackpack(player));
		player = Game.respawn(player);
		GravestoneBlockEntity grave = Game.die(player);
		assertFalse(ComponentUtils.isWearingBackpack(player));
		grave.restoreTo(Game.respawn(player));
		assertTrue(class_1799.method_31577(backpack, ComponentUtils.getWearingBackpack(player)));
	}
}

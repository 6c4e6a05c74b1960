package com.chaos.gravestone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.chaos.gravestone.storage.PendingCompassHolder;
import com.chaos.gravestone.storage.ProviderRegistry;
import com.chaos.gravestone.storage.SlotProvider;

import host.InHost;

import java.util.List;

import net.minecraft.class_7923;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(InHost.class)
class StartTest {
	@Test
	void hostLoadsTheModWithItsMixinsAndEntrypoints() {
		assertInstanceOf(PendingCompassHolder.class, Game.join());
		assertEquals(ModBlocks.get(GravestoneVariant.CLASSIC), class_7923.field_41175.method_17966(ChaosGravestone.id("classic_gravestone")).orElseThrow());
		assertEquals(List.of("trinkets", "accessories", "cosmeticarmor", "travelersbackpack"), ProviderRegistry.all().stream().map(SlotProvider::id).toList());
		assertTrue(BlockEntityRenderers.FACTORIES.containsKey(ModBlocks.GRAVESTONE_ENTITY), "client entrypoint ran");
	}
}

/*
 * Sets up the client side when the game client starts: a renderer for gravestone block entities,
 * gray and gold skull particles, a handler for the totem skull network message, and an end-of-tick
 * hook when the self-test is on.
 */
package com.chaos.gravestone.client;

import com.chaos.gravestone.ModBlocks;
import com.chaos.gravestone.ModParticles;
import com.chaos.gravestone.network.TotemSkullPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleProviderRegistry;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;

public class ChaosGravestoneFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        BlockEntityRenderers.register(ModBlocks.GRAVESTONE_ENTITY, GravestoneRenderer::new);
        // Both skull particle types share one provider class and differ only in the factory
        // method, gray here and gold below.
        ParticleProviderRegistry.getInstance().register(ModParticles.SKULL, SkullParticle.Provider::gray);
        ParticleProviderRegistry.getInstance().register(ModParticles.GOLD_SKULL, SkullParticle.Provider::gold);
        // Received messages are handled off the main client thread, so `execute` defers
        // `showTotemSkull` to that thread. The payload's contents are not read.
        ClientPlayNetworking.registerGlobalReceiver(TotemSkullPayload.TYPE, (payload, context) ->
                context.client().execute(ChaosGravestoneClient::showTotemSkull));
        // Per-tick self-test hook, registered only when the self-test is enabled
        if (SelfTest.enabled()) {
            ClientTickEvents.END_CLIENT_TICK.register(SelfTest::tick);
        }
    }
}

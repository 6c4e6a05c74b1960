/*
 * Sets up a Forge SimpleChannel with one empty server-to-client message. The server sends it to a
 * single player through sendTotemSkull, and the client shows the totem skull on its main thread.
 * register must run on both sides before any send, so that id 0 maps to TotemSkullPayload.
 */
package com.chaos.gravestone;

import com.chaos.gravestone.client.ChaosGravestoneClient;
import com.chaos.gravestone.network.TotemSkullPayload;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NeoForgeNetwork {
    /**
     * The client and server must both report protocol "1", or the channel is refused.
     */
    private static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder.named(new ResourceLocation("chaosgravestone", "main"))
            .networkProtocolVersion(() -> "1")
            .clientAcceptedVersions("1"::equals)
            .serverAcceptedVersions("1"::equals)
            .simpleChannel();

    private NeoForgeNetwork() {
    }

    public static void register() {
        CHANNEL.messageBuilder(TotemSkullPayload.class, 0, NetworkDirection.PLAY_TO_CLIENT)
                .encoder((payload, buf) -> {
                })
                .decoder(buf -> new TotemSkullPayload())
                .consumerMainThread((payload, context) -> {
                    ChaosGravestoneClient.showTotemSkull();
                    // Marks the packet handled so Forge treats it as consumed.
                    context.get().setPacketHandled(true);
                })
                .add();
    }

    public static void sendTotemSkull(ServerPlayer player) {
        // PacketDistributor.PLAYER limits delivery to the given player only.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new TotemSkullPayload());
    }
}

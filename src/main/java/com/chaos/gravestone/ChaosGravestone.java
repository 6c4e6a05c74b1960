/*
 * Mod entry point that, when the mod initializes, forces block, item and particle registration,
 * registers the totem-skull payload for server-to-client play, loads the config once and adds a
 * slot provider for each supported slot mod that Fabric reports as loaded. Providers enter the
 * registry in the order of the register calls. The death capture and the startup log both follow
 * that order.
 */
package com.chaos.gravestone;

import com.chaos.gravestone.compat.AccessoriesProvider;
import com.chaos.gravestone.compat.CosmeticArmorProvider;
import com.chaos.gravestone.compat.CosmeticArmorSupport;
import com.chaos.gravestone.compat.TravelersBackpackProvider;
import com.chaos.gravestone.compat.TrinketsProvider;
import com.chaos.gravestone.config.GravestoneConfig;
import com.chaos.gravestone.network.TotemSkullPayload;
import com.chaos.gravestone.storage.ProviderRegistry;
import com.chaos.gravestone.storage.SlotProvider;

import java.util.function.Supplier;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entrada principal: bloques, brújulas, partículas, el paquete del tótem, la config y un
 * proveedor por cada mod de ranuras cargado.
 */
public final class ChaosGravestone implements ModInitializer {
    public static final String MOD_ID = "chaosgravestone";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Builds an identifier in this mod's namespace. Block, item, particle and payload names are
     * all built through it.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        // ModBlocks and ModParticles register everything in their static initializers, so these
        // empty calls only force their classes to load here, while the mod is initializing.
        ModBlocks.init();
        ModParticles.init();
        PayloadTypeRegistry.playS2C().register(TotemSkullPayload.TYPE, TotemSkullPayload.CODEC);
        // Loads and caches the config now rather than at the first death, so an unreadable file is
        // logged at startup.
        GravestoneConfig.get();
        // The supplier keeps a provider's class, and with it the slot mod's API, unloaded when
        // that mod is absent.
        register(TrinketsProvider.ID, TrinketsProvider::new);
        register(AccessoriesProvider.ID, AccessoriesProvider::new);
        register(CosmeticArmorSupport.ID, CosmeticArmorProvider::new);
        register(TravelersBackpackProvider.ID, TravelersBackpackProvider::new);
        LOGGER.info("Chaos Gravestone iniciado; proveedores: {}", ProviderRegistry.all().stream().map(SlotProvider::id).toList());
    }

    /**
     * The supplier runs only for a loaded mod. A provider whose id is already registered replaces
     * the earlier one.
     */
    private static void register(String mod, Supplier<SlotProvider> provider) {
        if (FabricLoader.getInstance().isModLoaded(mod)) {
            ProviderRegistry.register(provider.get());
        }
    }
}

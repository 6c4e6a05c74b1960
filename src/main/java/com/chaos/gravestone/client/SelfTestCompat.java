/*
 * Lets LogicTest equip, read back and clear one accessory in Trinkets and Accessories slots
 * through each mod's public API. In each hook, equip writes the stack to index 0 of the first slot
 * with nonzero size that the map iteration meets and returns a key naming that slot. Get later
 * uses the same key to read index 0 back, and clear empties every slot so each scenario starts
 * bare. Neither hook overrides testItem, so LogicTest falls back to its generic items.
 */
package com.chaos.gravestone.client;

import dev.emi.trinkets.api.TrinketComponent;
import dev.emi.trinkets.api.TrinketInventory;
import dev.emi.trinkets.api.TrinketsApi;

import io.wispforest.accessories.api.AccessoriesCapability;
import io.wispforest.accessories.api.AccessoriesContainer;

import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

/**
 * Hooks de prueba para los mods de ranura fija Trinkets y Accessories, a través de sus
 * API públicas.
 */
final class SelfTestCompat {

    private SelfTestCompat() {
    }

    /** Trinkets, por su API pública. */
    static final class Trinkets implements LogicTest.CompatHook {

        @Override
        public String name() {
            return "trinkets";
        }

        @Override
        public @Nullable String equip(class_3222 player, class_1799 stack) {
            TrinketComponent component = TrinketsApi.getTrinketComponent(player).orElse(null);
            // Without a component, null tells LogicTest no slot fits; it logs a failed check and
            // skips this hook afterwards.
            if (component == null) {
                return null;
            }
            for (Map.Entry<String, Map<String, TrinketInventory>> group : component.getInventory().entrySet()) {
                for (Map.Entry<String, TrinketInventory> slot : group.getValue().entrySet()) {
                    if (slot.getValue().method_5439() > 0) {
                        slot.getValue().method_5447(0, stack);
                        // The key joins group and slot with "/", for example "chest/necklace",
                        // which get splits back into its two parts.
                        return group.getKey() + "/" + slot.getKey();
                    }
                }
            }
            return null;
        }

        @Override
        public class_1799 get(class_3222 player, String key) {
            // This split only works on keys built by equip; a missing group or slot ends the
            // Optional chain with an empty stack.
            String[] parts = key.split("/");
            return TrinketsApi.getTrinketComponent(player)
                .map(c -> c.getInventory().get(parts[0]))
                .map(group -> group.get(parts[1]))
                .map(inv -> inv.method_5438(0))
                .orElse(class_1799.field_8037);
        }

        @Override
        public void clear(class_3222 player) {
            // Every trinket inventory is emptied, not only the one equip used.
            TrinketsApi.getTrinketComponent(player).ifPresent(c ->
                c.getInventory().values().forEach(group -> group.values().forEach(TrinketInventory::method_5448)));
        }
    }

    /** Accessories: se lee y escribe en sus contenedores. */
    static final class Accessories implements LogicTest.CompatHook {

        @Override
        public String name() {
            return "accessories";
        }

        @Override
        public @Nullable String equip(class_3222 player, class_1799 stack) {
            AccessoriesCapability capability = AccessoriesCapability.get(player);
            if (capability == null) {
                return null;
            }
            // The container used depends on the values() iteration order; the first with size
            // above zero wins.
            for (AccessoriesContainer container : capability.getContainers().values()) {
                if (container.getSize() > 0) {
                    container.getAccessories().method_5447(0, stack);
                    return container.getSlotName();
                }
            }
            return null;
        }

        @Override
        public class_1799 get(class_3222 player, String slot) {
            AccessoriesCapability capability = AccessoriesCapability.get(player);
            AccessoriesContainer container = capability == null ? null
                : capability.getContainers().get(slot);
            // A missing capability or an unknown slot name gives an empty stack instead of null.
            return container == null ? class_1799.field_8037 : container.getAccessories().method_5438(0);
        }

        @Override
        public void clear(class_3222 player) {
            AccessoriesCapability capability = AccessoriesCapability.get(player);
            if (capability != null) {
                capability.getContainers().values().forEach(c -> {
                    c.getAccessories().method_5448();
                    // Cosmetic accessories are cleared too, so nothing left from an earlier
                    // scenario remains equipped.
                    c.getCosmeticAccessories().method_5448();
                });
            }
        }

    }
}

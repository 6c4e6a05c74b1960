/*
 * Registers one gravestone block per variant, the block entity type that accepts all of them, and
 * the two compass items, all under the mod's namespace. The work happens while the class
 * initializes. Declaration order matters: the static block that fills BLOCKS runs before the block
 * entity type is built from BLOCKS.values().
 */
package com.chaos.gravestone;

import com.chaos.gravestone.block.GravestoneBlock;
import com.chaos.gravestone.block.GravestoneBlockEntity;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

/**
 * Bloques de lápida (uno por variante), su block entity y las dos brújulas.
 */
public final class ModBlocks {
    /**
     * get returns null for a variant that was never put, but the static loop puts every enum
     * constant.
     */
    private static final Map<GravestoneVariant, class_2248> BLOCKS = new EnumMap<>(GravestoneVariant.class);

    static {
        for (GravestoneVariant variant : GravestoneVariant.values()) {
            // The registry name is the lowercased variant name plus a suffix, so CLASSIC becomes
            // classic_gravestone.
            BLOCKS.put(variant, class_2378.method_10230(class_7923.field_41175,
                ChaosGravestone.id(variant.name().toLowerCase(Locale.ROOT) + "_gravestone"),
                new GravestoneBlock(class_4970.class_2251.method_9637())));
        }
    }

    /**
     * Built after the loop, so the type accepts every registered gravestone block. It is built
     * with no data-fixer type.
     */
    public static final class_2591<GravestoneBlockEntity> GRAVESTONE_ENTITY = class_2378.method_10230(
        class_7923.field_41181, ChaosGravestone.id("gravestone"),
        class_2591.class_2592.method_20528(GravestoneBlockEntity::new, BLOCKS.values().toArray(new class_2248[0]))
            .method_11034(null));
    public static final class_1792 GRAVE_COMPASS = item("grave_compass");
    public static final class_1792 ENDER_GRAVE_COMPASS = item("ender_grave_compass");

    private ModBlocks() {
    }

    public static class_2248 get(GravestoneVariant variant) {
        return BLOCKS.get(variant);
    }

    /** Registers everything above; the work is done by the class initializer. */
    public static void init() {
    }

    /**
     * A plain item with default settings, registered under the given name.
     */
    private static class_1792 item(String name) {
        return class_2378.method_10230(class_7923.field_41178, ChaosGravestone.id(name),
            new class_1792(new class_1792.class_1793()));
    }
}

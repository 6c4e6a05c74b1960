package com.chaos.gravestone;

import com.chaos.gravestone.storage.PendingCompassHolder;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_4208;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Brújula de tumba: el vínculo con su lápida vive en los datos propios de la pila, así que
 * una copia a otro objeto lo conserva.
 */
public final class GravestoneCompass {
    private static final String ID = "ChaosGraveId";
    private static final String DIMENSION = "ChaosGraveDimension";
    private static final String POS = "ChaosGravePos";

    /** La lápida a la que apunta una brújula. */
    public record GraveRef(UUID id, class_4208 pos) {
    }

    private GravestoneCompass() {
    }

    public static class_1799 create(GraveRef ref) {
        class_2487 nbt = new class_2487();
        nbt.method_25927(ID, ref.id());
        nbt.method_10582(DIMENSION, ref.pos().comp_2207().method_29177().toString());
        nbt.method_10544(POS, ref.pos().comp_2208().method_10063());
        class_1799 stack = new class_1799(ModBlocks.GRAVE_COMPASS);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        return stack;
    }

    /** Vacío si la pila no está vinculada a ninguna lápida. */
    public static Optional<GraveRef> read(class_1799 stack) {
        class_2487 nbt = stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();
        if (!nbt.method_25928(ID)) {
            return Optional.empty();
        }
        return Optional.of(new GraveRef(nbt.method_25926(ID), class_4208.method_19443(
            class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(nbt.method_10558(DIMENSION))),
            class_2338.method_10092(nbt.method_10537(POS)))));
    }

    /** La brújula se entregará al jugador cuando reaparezca. */
    public static void addPending(class_3222 player, class_1799 stack) {
        ((PendingCompassHolder) player).chaosgravestone$pendingCompasses().add(stack);
    }
}

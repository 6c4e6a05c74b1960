/*
 * Empty server-to-client payload telling the client that its grave was claimed. Nothing is
 * encoded, so the codec always yields the same shared instance.
 */
package com.chaos.gravestone.network;

import com.chaos.gravestone.ChaosGravestone;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Aviso al cliente de que ha reclamado su lápida; no lleva datos.
 */
public record TotemSkullPayload() implements class_8710 {
    public static final class_8710.class_9154<TotemSkullPayload> TYPE =
        new class_8710.class_9154<>(ChaosGravestone.id("totem_skull"));
    public static final class_9139<class_9129, TotemSkullPayload> CODEC = class_9139.method_56431(new TotemSkullPayload());

    @Override
    public class_8710.class_9154<TotemSkullPayload> method_56479() {
        return TYPE;
    }
}

/*
 * Renders the owner's name as text above each gravestone block entity and skips graves that have
 * no name.
 */
package com.chaos.gravestone.client;

import com.chaos.gravestone.block.GravestoneBlockEntity;

import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_827;

/**
 * Dibuja el nombre del dueño sobre la lápida.
 */
public class GravestoneRenderer implements class_827<GravestoneBlockEntity> {
    private final class_327 textRenderer;

    public GravestoneRenderer(class_5614.class_5615 context) {
        this.textRenderer = context.method_32143();
    }

    @Override
    public void method_3569(GravestoneBlockEntity grave, float tickDelta, class_4587 matrices, class_4597 vertexConsumers,
            int light, int overlay) {
        String name = grave.getOwnerName();
        if (name.isEmpty()) {
            return;
        }
        // The push and pop bracket the transform so it does not leak into later renders.
        matrices.method_22903();
        // Centred, half a block above the stone; text is drawn y-down, so the scale flips it.
        matrices.method_46416(0.5F, 1.5F, 0.5F);
        // At 0.025 blocks per text unit, a name 40 units wide spans one block.
        matrices.method_22905(-0.025F, -0.025F, 0.025F);
        // Shifting left by half the width centres the name over the stone. The last colour
        // argument is the background drawn behind the text.
        textRenderer.method_27521(name, -textRenderer.method_1727(name) / 2.0F, 0.0F, 0xFFFFFF, false,
            matrices.method_23760().method_23761(), vertexConsumers, class_327.class_6415.field_33993, 0x40000000, light);
        matrices.method_22909();
    }
}

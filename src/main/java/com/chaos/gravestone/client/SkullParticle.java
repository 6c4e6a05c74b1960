/*
 * Client particle for the two skull types. Each Provider factory carries one tint and a sprite
 * set, and every particle it creates keeps that tint for its whole life. The particle lives 30
 * ticks and picks its sprite from the set by age, so its frames play across its life.
 */
package com.chaos.gravestone.client;

import net.minecraft.class_2400;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/**
 * Calavera que sube despacio y se desvanece; gris en las lápidas, dorada en el tótem.
 */
public class SkullParticle extends class_4003 {
    private final class_4002 sprites;

    SkullParticle(class_638 world, double x, double y, double z, double vx, double vy, double vz, class_4002 sprites,
            float red, float green, float blue) {
        super(world, x, y, z, vx, vy, vz);
        this.sprites = sprites;
        // Lifetime in ticks.
        this.field_3847 = 30;
        method_3084(red, green, blue);
        method_18142(sprites);
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // Re-selecting the sprite after each tick advances the animation as the particle ages.
        method_18142(sprites);
    }

    /** Fábrica de cada tipo: el color es lo único que cambia. */
    public static final class Provider implements class_707<class_2400> {
        private final class_4002 sprites;
        private final float red;
        private final float green;
        private final float blue;

        /**
         * Private, so gray and gold are the only ways to obtain a factory.
         */
        private Provider(class_4002 sprites, float red, float green, float blue) {
            this.sprites = sprites;
            this.red = red;
            this.green = green;
            this.blue = blue;
        }

        public static Provider gray(class_4002 sprites) {
            return new Provider(sprites, 0.6F, 0.6F, 0.6F);
        }

        public static Provider gold(class_4002 sprites) {
            return new Provider(sprites, 1.0F, 0.8F, 0.2F);
        }

        @Override
        public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z, double vx,
                double vy, double vz) {
            return new SkullParticle(world, x, y, z, vx, vy, vz, sprites, red, green, blue);
        }
    }
}

// Stands in for Minecraft's Sprite: a named texture.
package net.minecraft;

public record class_1058(class_2960 id) {
}

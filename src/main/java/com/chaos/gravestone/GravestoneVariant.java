package com.chaos.gravestone;

/**
 * Variantes de la lápida; cada una es su propio bloque.
 */
public enum GravestoneVariant {
    CLASSIC
}

// Stands in for Accessories' slot reference.
package io.wispforest.accessories.api.slot;

public record SlotReference(SlotType type, int slot) {
}

// Stands in for Trinkets' slot reference.
package dev.emi.trinkets.api;

public record SlotReference(TrinketInventory inventory, int index) {
}

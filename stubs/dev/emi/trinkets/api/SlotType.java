// Stands in for Trinkets' slot type, as a data pack defines it: here only its drop rule.
package dev.emi.trinkets.api;

public record SlotType(TrinketEnums.DropRule getDropRule) {
}

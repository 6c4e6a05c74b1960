// Stands in for Trinkets' slot type, as a data pack defines it: here only its drop rule.
package dev.emi.trinkets.api;

public class SlotType {
	private final TrinketEnums.DropRule dropRule;

	public SlotType(TrinketEnums.DropRule dropRule) { this.dropRule = dropRule; }

	public TrinketEnums.DropRule getDropRule() { return dropRule; }
}

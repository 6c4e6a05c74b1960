// Stands in for Trinkets' enums.
package dev.emi.trinkets.api;

public final class TrinketEnums {
	public enum DropRule { KEEP, DROP, DESTROY, DEFAULT }
}

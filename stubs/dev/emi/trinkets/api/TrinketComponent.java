// Stands in for Trinkets' component: slot inventories by group and slot name.
package dev.emi.trinkets.api;

import java.util.Map;

public interface TrinketComponent {
	Map<String, Map<String, TrinketInventory>> getInventory();
}

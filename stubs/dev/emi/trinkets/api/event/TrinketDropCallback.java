// Stands in for Trinkets' drop callback: each listener may change the rule.
package dev.emi.trinkets.api.event;

import dev.emi.trinkets.api.SlotReference;
import dev.emi.trinkets.api.TrinketEnums;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1309;
import net.minecraft.class_1799;

public interface TrinketDropCallback {
	Event<TrinketDropCallback> EVENT = new Event<>(listeners -> (rule, stack, ref, entity) -> {
		for (TrinketDropCallback listener : listeners) rule = listener.drop(rule, stack, ref, entity);
		return rule;
	});

	TrinketEnums.DropRule drop(TrinketEnums.DropRule rule, class_1799 stack, SlotReference ref, class_1309 entity);
}

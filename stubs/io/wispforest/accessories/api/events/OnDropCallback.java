// Stands in for Accessories' drop callback: each listener may change the rule.
package io.wispforest.accessories.api.events;

import io.wispforest.accessories.api.DropRule;
import io.wispforest.accessories.api.slot.SlotReference;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1282;
import net.minecraft.class_1799;

public interface OnDropCallback {
	Event<OnDropCallback> EVENT = new Event<>(listeners -> (rule, stack, reference, source) -> {
		for (OnDropCallback listener : listeners) rule = listener.onDrop(rule, stack, reference, source);
		return rule;
	});

	DropRule onDrop(DropRule rule, class_1799 stack, SlotReference reference, class_1282 source);

	static DropRule getAlternativeRule(DropRule rule, class_1799 stack, SlotReference reference, class_1282 source) {
		return EVENT.invoker().onDrop(rule, stack, reference, source);
	}
}

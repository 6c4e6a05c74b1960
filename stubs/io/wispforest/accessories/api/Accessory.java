// Stands in for Accessories' accessory: its own drop rule.
package io.wispforest.accessories.api;

import io.wispforest.accessories.api.slot.SlotReference;

import net.minecraft.class_1282;
import net.minecraft.class_1799;

public interface Accessory {
	default DropRule getDropRule(class_1799 stack, SlotReference reference, class_1282 source) { return DropRule.DEFAULT; }
}

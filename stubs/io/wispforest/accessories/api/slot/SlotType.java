// Stands in for Accessories' slot type, as a data pack defines it: here only its drop rule.
package io.wispforest.accessories.api.slot;

import io.wispforest.accessories.api.DropRule;

public record SlotType(DropRule dropRule) {
}

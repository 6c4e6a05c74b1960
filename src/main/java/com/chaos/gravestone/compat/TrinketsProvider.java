/*
 * Moves a dying player's Trinkets items into gravestone entries and puts them back later. capture
 * walks the trinket component's nested map of group to slot to inventory, resolves each non-empty
 * stack's drop rule, and clears the slot unless the rule is KEEP. Taken stacks become StoredEntry
 * values keyed "group/slot#index", except gravestone compasses, which go to addPending. restore
 * parses that key to find the same inventory.
 */
package com.chaos.gravestone.compat;

import com.chaos.gravestone.GravestoneCompass;
import com.chaos.gravestone.storage.SlotProvider;
import com.chaos.gravestone.storage.StoredEntry;

import dev.emi.trinkets.api.SlotReference;
import dev.emi.trinkets.api.TrinketEnums;
import dev.emi.trinkets.api.TrinketInventory;
import dev.emi.trinkets.api.TrinketsApi;
import dev.emi.trinkets.api.event.TrinketDropCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_3222;
import net.minecraft.class_9701;

/**
 * Captura los abalorios equipados (dev.emi.trinkets).
 *
 *  - respeta el drop rule del abalorio (KEEP se queda, DESTROY se omite).
 */
public final class TrinketsProvider implements SlotProvider {

	public static final String ID = "trinkets";

	@Override
	public String id() {
		return ID;
	}

	@Override
	public List<StoredEntry> capture(class_3222 player) {
		List<StoredEntry> out = new ArrayList<>();
		TrinketsApi.getTrinketComponent(player).ifPresent(component -> {
			for (Map.Entry<String, Map<String, TrinketInventory>> group : component.getInventory().entrySet()) {
				for (Map.Entry<String, TrinketInventory> slot : group.getValue().entrySet()) {
					TrinketInventory inv = slot.getValue();
					for (int i = 0; i < inv.method_5439(); i++) {
						class_1799 stack = inv.method_5438(i);
						if (stack.method_7960()) continue;

						TrinketEnums.DropRule rule = dropRule(player, stack, new SlotReference(inv, i));
						if (rule == TrinketEnums.DropRule.KEEP) continue;

						// Clearing happens before the DESTROY check, so destroyed stacks are
						// removed without an entry.
						inv.method_5447(i, class_1799.field_8037);
						if (rule == TrinketEnums.DropRule.DESTROY) continue;

						if (GravestoneCompass.read(stack).isPresent()) {
							GravestoneCompass.addPending(player, stack);
						} else {
							out.add(new StoredEntry(ID, group.getKey() + "/" + slot.getKey() + "#" + i, stack));
						}
					}
				}
			}
		});
		return out;
	}

	/**
	 * Layers the rule: the trinket's own rule, then TrinketDropCallback listeners may replace it,
	 * then a DEFAULT takes the slot type's rule. A rule still DEFAULT becomes DESTROY if
	 * method_60142 finds the field_51655 effect on the stack, otherwise DROP.
	 */
	private static TrinketEnums.DropRule dropRule(class_3222 player, class_1799 stack, SlotReference ref) {
		TrinketEnums.DropRule rule = TrinketsApi.getTrinket(stack.method_7909()).getDropRule(stack, ref, player);
		rule = TrinketDropCallback.EVENT.invoker().drop(rule, stack, ref, player);
		if (rule == TrinketEnums.DropRule.DEFAULT) {
			rule = ref.inventory().getSlotType().getDropRule();
		}

		if (rule == TrinketEnums.DropRule.DEFAULT) {
			rule = class_1890.method_60142(stack, class_9701.field_51655) ? TrinketEnums.DropRule.DESTROY : TrinketEnums.DropRule.DROP;
		}
		return rule;
	}

	@Override
	public boolean restore(class_3222 player, StoredEntry entry) {
		String key = entry.slotKey();
		int slash = key.indexOf('/');
		// The first '/' and last '#' split the key, e.g. "hand/ring#1" gives slash 4 and hash 9,
		// so group "hand", slot "ring", index 1; a missing '#' makes hash -1 and fails the check
		// below.
		int hash = key.lastIndexOf('#');
		if (slash < 0 || hash < slash) return false;

		String group = key.substring(0, slash);
		String slot = key.substring(slash + 1, hash);
		int index;
		try {
			index = Integer.parseInt(key.substring(hash + 1));
		} catch (NumberFormatException e) {
			return false;
		}

		return TrinketsApi.getTrinketComponent(player).map(component -> {
			Map<String, TrinketInventory> slots = component.getInventory().get(group);
			TrinketInventory inv = slots == null ? null : slots.get(slot);
			if (inv == null || index < 0 || index >= inv.method_5439()) return false;
			// Restoring never overwrites an occupied slot, and a player without a trinket
			// component yields false through orElse.
			if (!inv.method_5438(index).method_7960()) return false;

			inv.method_5447(index, entry.stack().method_7972());
			return true;
		}).orElse(false);
	}
}

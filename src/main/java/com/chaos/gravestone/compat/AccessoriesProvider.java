/*
 * Moves a dying player's Accessories items into gravestone entries and puts them back later.
 * capture runs the same per-slot pass over the normal and the cosmetic inventory of every
 * container in the player's AccessoriesCapability. Each stack's resolved drop rule decides whether
 * it stays, vanishes or is taken. Taken stacks become StoredEntry values keyed by slot name, an
 * optional cosmetic marker and the index, and restore parses that key back to the same inventory
 * slot.
 */
package com.chaos.gravestone.compat;

import com.chaos.gravestone.GravestoneCompass;
import com.chaos.gravestone.storage.SlotProvider;
import com.chaos.gravestone.storage.StoredEntry;

import io.wispforest.accessories.api.AccessoriesAPI;
import io.wispforest.accessories.api.AccessoriesCapability;
import io.wispforest.accessories.api.AccessoriesContainer;
import io.wispforest.accessories.api.DropRule;
import io.wispforest.accessories.api.events.OnDropCallback;
import io.wispforest.accessories.api.slot.SlotReference;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1282;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_3222;
import net.minecraft.class_9701;

import org.jetbrains.annotations.Nullable;

/**
 * Captura los accesorios equipados, normales y cosméticos.
 *
 *  - respeta el drop rule del accesorio (KEEP se queda, DESTROY se omite).
 */
public final class AccessoriesProvider implements SlotProvider {

	public static final String ID = "accessories";
	/**
	 * Inserted between the slot name's '#' and the index for cosmetic slots, so keys look like
	 * "ring#cosmetic#2" versus "ring#2"; restore detects cosmetic entries by this exact prefix.
	 */
	private static final String COSMETIC = "cosmetic#";

	@Override
	public String id() {
		return ID;
	}

	@Override
	public List<StoredEntry> capture(class_3222 player) {
		List<StoredEntry> out = new ArrayList<>();
		AccessoriesCapability capability = AccessoriesCapability.get(player);
		if (capability == null) return out;

		// The drop rule lookups need a damage source; the player's recent one is used when set,
		// otherwise the one from method_48923().method_48830().
		class_1282 source = player.method_6081() != null ? player.method_6081() : player.method_48923().method_48830();

		for (AccessoriesContainer container : capability.getContainers().values()) {
			capture(player, source, container, container.getAccessories(), "", out);
			capture(player, source, container, container.getCosmeticAccessories(), COSMETIC, out);
		}

		return out;
	}

	private static void capture(class_3222 player, class_1282 source, AccessoriesContainer container, class_1263 inv, String prefix, List<StoredEntry> out) {
		for (int i = 0; i < inv.method_5439(); i++) {
			class_1799 stack = inv.method_5438(i);
			if (stack.method_7960()) continue;

			DropRule rule = dropRule(stack, container.createReference(i), source);
			if (rule == DropRule.KEEP) continue;

			// The slot is cleared before the DESTROY check, so destroyed stacks leave the
			// inventory without producing an entry; gravestone compasses go to addPending instead
			// of being stored.
			inv.method_5447(i, class_1799.field_8037);
			if (rule == DropRule.DESTROY) continue;

			if (GravestoneCompass.read(stack).isPresent()) {
				GravestoneCompass.addPending(player, stack);
			} else {
				out.add(new StoredEntry(ID, container.getSlotName() + "#" + prefix + i, stack));
			}
		}
	}

	/**
	 * Resolves the rule in layers: the accessory's own rule, then OnDropCallback may replace it,
	 * then a DEFAULT falls back to the slot type's rule. A rule still DEFAULT becomes DESTROY when
	 * method_60142 finds the field_51655 effect on the stack, otherwise DROP.
	 */
	private static DropRule dropRule(class_1799 stack, SlotReference ref, class_1282 source) {
		DropRule rule = AccessoriesAPI.getOrDefaultAccessory(stack).getDropRule(stack, ref, source);
		rule = OnDropCallback.getAlternativeRule(rule, stack, ref, source);
		if (rule == DropRule.DEFAULT && ref.type() != null) {
			rule = ref.type().dropRule();
		}

		if (rule == DropRule.DEFAULT) {
			rule = class_1890.method_60142(stack, class_9701.field_51655) ? DropRule.DESTROY : DropRule.DROP;
		}
		return rule;
	}

	@Override
	public boolean restore(class_3222 player, StoredEntry entry) {
		String key = entry.slotKey();
		// The first '#' splits the slot name from the rest, e.g. "ring#cosmetic#2" gives slotName
		// "ring" and rest "cosmetic#2", which parses to cosmetic index 2.
		int hash = key.indexOf('#');
		if (hash < 0) return false;

		String slotName = key.substring(0, hash);
		String rest = key.substring(hash + 1);
		boolean cosmetic = rest.startsWith(COSMETIC);
		int index;
		try {
			index = Integer.parseInt(cosmetic ? rest.substring(COSMETIC.length()) : rest);
		} catch (NumberFormatException e) {
			return false;
		}

		class_1263 inv = container(player, slotName, cosmetic);
		if (inv == null || index < 0 || index >= inv.method_5439()) return false;
		// An occupied target slot is never overwritten; restore reports false instead.
		if (!inv.method_5438(index).method_7960()) return false;

		inv.method_5447(index, entry.stack().method_7972());
		return true;
	}

	@Nullable
	private static class_1263 container(class_3222 player, String slotName, boolean cosmetic) {
		AccessoriesCapability capability = AccessoriesCapability.get(player);
		AccessoriesContainer container = capability == null ? null : capability.getContainers().get(slotName);
		if (container == null) return null;
		return cosmetic ? container.getCosmeticAccessories() : container.getAccessories();
	}
}

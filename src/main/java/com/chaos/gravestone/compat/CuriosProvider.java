/*
 * Moves Curios accessories into grave storage when a player dies and puts them back later. capture
 * reads the player's Curios inventory and posts one DropRulesEvent to collect override rules. It
 * then walks each slot type's regular and cosmetic stacks and decides each item's fate through
 * dropRule. Kept items stay equipped, destroyed items are cleared, items with compass data go to
 * GravestoneCompass, and the rest become StoredEntry records whose slot key holds the slot
 * identifier, a cosmetic marker and the index. restore parses that key and places a copy only into
 * an empty, in-range slot.
 */
package com.chaos.gravestone.compat;

import com.chaos.gravestone.GravestoneCompass;
import com.chaos.gravestone.storage.SlotProvider;
import com.chaos.gravestone.storage.StoredEntry;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Tuple;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.neoforged.neoforge.common.NeoForge;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.event.DropRulesEvent;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

/** Captures and restores Curios slots, honoring each curio's drop rule. */
public final class CuriosProvider implements SlotProvider {

    /**
     * Returned by id() and written as the owner of every captured entry.
     */
    public static final String ID = "curios";
    /**
     * Marker placed after the first '#' of a cosmetic slot key, giving keys such as
     * ring#cosmetic#3 instead of ring#3; restore detects it with startsWith.
     */
    private static final String COSMETIC = "cosmetic#";

    @Override
    public String id() { return ID; }

    @Override
    public List<StoredEntry> capture(ServerPlayer player) {
        List<StoredEntry> out = new ArrayList<>();
        ICuriosItemHandler handler = CuriosApi.getCuriosInventory(player).orElse(null);
        // With no Curios inventory there is nothing to capture, so an empty list is returned, not
        // null.
        if (handler == null) return out;

        // The death cause feeds both the event and each curio's own callback; the generic source
        // is used when the player has no recorded last damage.
        DamageSource source = player.getLastDamageSource() != null
                ? player.getLastDamageSource() : player.damageSources().generic();
        DropRulesEvent dropEvent = new DropRulesEvent(player, handler, source, 0, false);
        // Posting lets listeners add predicate and rule overrides, which are read once here and
        // applied to every stack.
        NeoForge.EVENT_BUS.post(dropEvent);
        ImmutableList<Tuple<Predicate<ItemStack>, ICurio.DropRule>> overrides = dropEvent.getOverrides();

        // Each slot type adds its regular stacks and then its cosmetic stacks to the same output
        // list.
        for (ICurioStacksHandler stacks : handler.getCurios().values()) {
            capture(player, source, overrides, stacks, stacks.getStacks(), false, out);
            capture(player, source, overrides, stacks, stacks.getCosmeticStacks(), true, out);
        }
        return out;
    }

    private static void capture(ServerPlayer player, DamageSource source,
            List<Tuple<Predicate<ItemStack>, ICurio.DropRule>> overrides, ICurioStacksHandler stacks,
            IDynamicStackHandler inv, boolean cosmetic, List<StoredEntry> out) {
        String slot = stacks.getIdentifier();
        for (int i = 0; i < inv.getSlots(); i++) {
            ItemStack stack = inv.getStackInSlot(i);
            if (stack.isEmpty()) continue;
            SlotContext context = new SlotContext(slot, player, i, cosmetic, true);
            ICurio.DropRule rule = dropRule(stack, context, source, overrides, stacks);
            if (rule == ICurio.DropRule.ALWAYS_KEEP) continue;
            // Clearing comes before the DESTROY check, so both dropped and destroyed items leave
            // the player.
            inv.setStackInSlot(i, ItemStack.EMPTY);
            // DESTROY: removed from the player but never stored in the grave.
            if (rule == ICurio.DropRule.DESTROY) continue;
            // Items with compass data are queued through addPending and produce no StoredEntry.
            if (GravestoneCompass.read(stack).isPresent()) {
                GravestoneCompass.addPending(player, stack);
            } else {
                out.add(new StoredEntry(ID, slot + "#" + (cosmetic ? COSMETIC : "") + i, stack));
            }
        }
    }

    /** Resolves the drop rule: global override > item callback > slot rule > enchantment. */
    private static ICurio.DropRule dropRule(ItemStack stack, SlotContext context, DamageSource source,
            List<Tuple<Predicate<ItemStack>, ICurio.DropRule>> overrides, ICurioStacksHandler stacks) {
        ICurio.DropRule rule = ICurio.DropRule.DEFAULT;
        // Every override is tested and each match overwrites rule, so the last matching override
        // in the list wins.
        for (var override : overrides) {
            if (override.getA().test(stack)) rule = override.getB();
        }
        // Each later source is consulted only while the rule is still DEFAULT.
        if (rule == ICurio.DropRule.DEFAULT) {
            rule = CuriosApi.getCurio(stack)
                    .map(curio -> curio.getDropRule(context, source, false))
                    .orElse(ICurio.DropRule.DEFAULT);
        }
        if (rule == ICurio.DropRule.DEFAULT) {
            rule = stacks.getDropRule();
        }
        if (rule == ICurio.DropRule.DEFAULT) {
            // Items that prevent equipment drop are destroyed; everything else drops
            rule = EnchantmentHelper.has(stack, EnchantmentEffectComponents.PREVENT_EQUIPMENT_DROP)
                    ? ICurio.DropRule.DESTROY : ICurio.DropRule.ALWAYS_DROP;
        }
        return rule;
    }

    @Override
    public boolean restore(ServerPlayer player, StoredEntry entry) {
        String key = entry.slotKey();
        // Only the first '#' splits the key: ring#cosmetic#2 gives slot ring and rest cosmetic#2,
        // so cosmetic is true and index is 2.
        int hash = key.indexOf('#');
        if (hash < 0) return false;
        String slot = key.substring(0, hash);
        String rest = key.substring(hash + 1);
        boolean cosmetic = rest.startsWith(COSMETIC);
        int index;
        try {
            index = Integer.parseInt(cosmetic ? rest.substring(COSMETIC.length()) : rest);
        } catch (NumberFormatException ex) {
            // A malformed index rejects the entry instead of throwing.
            return false;
        }
        IDynamicStackHandler inv = handler(player, slot, cosmetic);
        // Fails if the slot type is gone, the index is outside the current slot count, or the slot
        // is occupied, so nothing is overwritten.
        if (inv == null || index < 0 || index >= inv.getSlots() || !inv.getStackInSlot(index).isEmpty()) {
            return false;
        }
        // A copy is placed so the inventory does not share the entry's stack object.
        inv.setStackInSlot(index, entry.stack().copy());
        return true;
    }

    @Nullable
    private static IDynamicStackHandler handler(ServerPlayer player, String slot, boolean cosmetic) {
        // Yields null when the player has no Curios inventory or no handler with that identifier.
        return CuriosApi.getCuriosInventory(player)
                .flatMap(h -> h.getStacksHandler(slot))
                .map(s -> cosmetic ? s.getCosmeticStacks() : s.getStacks())
                .orElse(null);
    }
}

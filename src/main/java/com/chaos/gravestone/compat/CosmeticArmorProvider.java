/*
 * Adapts the cosmetic armor mod's per-player stack container to the fixed-slot provider contract.
 * Each method fetches the container afresh from CosArmorAPI using the player's method_5667 key,
 * and no state is held here.
 */
package com.chaos.gravestone.compat;

import com.chaos.gravestone.storage.FixedSlotsProvider;

import lain.mods.cos.api.CosArmorAPI;
import lain.mods.cos.api.inventory.CAStacksBase;

import net.minecraft.class_1799;
import net.minecraft.class_3222;

/**
 * Cosmetic Armor slots, accessed through CosArmorAPI's per-player CAStacks.
 */
public final class CosmeticArmorProvider extends FixedSlotsProvider {
    @Override
    public String id() {
        return CosmeticArmorSupport.ID;
    }

    @Override
    protected boolean keepsOnDeath(final class_3222 player) {
        // Whether these slots survive death is decided by CosmeticArmorSupport, not per player.
        return CosmeticArmorSupport.keepsThroughDeath();
    }

    @Override
    protected int size(final class_3222 player) {
        final CAStacksBase stacks = CosArmorAPI.getCAStacks(player.method_5667());
        // A player with no container reports zero slots.
        return stacks == null ? 0 : stacks.getSlots();
    }

    @Override
    protected class_1799 get(final class_3222 player, final int slot) {
        // Slot must lie within the nonzero size reported above.
        return CosArmorAPI.getCAStacks(player.method_5667()).getStackInSlot(slot);
    }

    @Override
    protected void set(final class_3222 player, final int slot, final class_1799 stack) {
        CosArmorAPI.getCAStacks(player.method_5667()).setStackInSlot(slot, stack);
    }
}

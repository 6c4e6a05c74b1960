/*
 * Stops Cosmetic Armor's own death-drop handling whenever a provider is registered under the
 * cosmetic armor ID, so that mod does not drop those items itself.
 */
package com.chaos.gravestone.mixin.compat;

import com.chaos.gravestone.compat.CosmeticArmorSupport;
import com.chaos.gravestone.storage.ProviderRegistry;

import java.util.function.Consumer;

import net.minecraft.class_1542;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Cancela InventoryManager.handlePlayerDrops de Cosmetic Armor cuando el
 * proveedor cosmeticarmor está registrado, para que la tumba reclame las piezas.
 */
@Pseudo
@Mixin(targets = "lain/mods/cos/impl/InventoryManager", remap = false)
public abstract class CosmeticArmorDropsMixin {

	@Inject(method = "handlePlayerDrops", at = @At("HEAD"), cancellable = true, require = 0, remap = false)
	private void chaosgravestone$keepForGrave(class_1657 player, Consumer<class_1542> drops, boolean flag,
			CallbackInfo ci) {
		if (ProviderRegistry.get(CosmeticArmorSupport.ID) != null) {
			ci.cancel();
		}
	}
}

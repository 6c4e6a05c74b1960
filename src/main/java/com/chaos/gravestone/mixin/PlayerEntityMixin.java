/*
 * Runs at the start of the player's item-drop method. When the stack carries a grave reference,
 * the method returns null before any item entity is created, so the compass never lands on the
 * ground.
 */
package com.chaos.gravestone.mixin;

import com.chaos.gravestone.GravestoneCompass;

import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Una brújula de tumba tirada del inventario se destruye: nunca queda en el suelo.
 */
@Mixin(class_1657.class)
public abstract class PlayerEntityMixin {

	@Inject(method = "method_7329", at = @At("HEAD"), cancellable = true)
	private void chaosgravestone$destroyCompass(class_1799 stack, boolean throwRandomly, boolean retainOwnership,
			CallbackInfoReturnable<class_1542> cir) {
		// Any stack with a grave id counts, whatever its item, because read checks only the custom
		// data.
		if (GravestoneCompass.read(stack).isPresent()) {
			cir.setReturnValue(null);
		}
	}
}

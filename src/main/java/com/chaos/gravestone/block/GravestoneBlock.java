package com.chaos.gravestone.block;

import com.chaos.gravestone.ModParticles;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * La lápida: guarda su block entity, su dueño la reclama al usarla y al quitarla cae lo que
 * aún guarde.
 */
public class GravestoneBlock extends class_2248 implements class_2343 {

	public GravestoneBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new GravestoneBlockEntity(pos, state);
	}

	/** Solo el dueño la abre: lo recupera todo y la lápida desaparece. */
	@Override
	protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
		if (player instanceof class_3222 owner && world.method_8321(pos) instanceof GravestoneBlockEntity grave
				&& grave.isOwner(owner)) {
			grave.restoreTo(owner);
			world.method_8650(pos, false);
			return class_1269.field_5812;
		}
		return class_1269.field_5811;
	}

	@Override
	protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
		if (!newState.method_27852(this) && world.method_8321(pos) instanceof GravestoneBlockEntity grave) {
			grave.dropContents();
		}
		super.method_9536(state, world, pos, newState, moved);
	}

	/** Calaveras grises que suben de la lápida. */
	@Override
	public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
		world.method_8406(ModParticles.SKULL, pos.method_10263() + random.method_43057(), pos.method_10264() + 1.0,
			pos.method_10260() + random.method_43057(), 0.0, 0.03, 0.0);
	}
}

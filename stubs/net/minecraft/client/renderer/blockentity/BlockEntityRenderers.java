// Stands in for the game's registry of block-entity renderer factories.
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_5614;

public final class BlockEntityRenderers {
	public static final Map<class_2591<?>, class_5614<?>> FACTORIES = new HashMap<>();

	public static <T extends class_2586> void register(class_2591<? extends T> type, class_5614<T> factory) { FACTORIES.put(type, factory); }
}

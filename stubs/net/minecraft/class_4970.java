// Stands in for Minecraft's AbstractBlock: settings and the hooks the world calls.
package net.minecraft;

public abstract class class_4970 {
	public static class class_2251 {
		public static class_2251 method_9637() { return new class_2251(); }
	}

	protected class_4970(class_2251 settings) { }

	protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) { return class_1269.field_5811; }

	protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
		if (!newState.method_27852(state.method_26204())) world.method_8544(pos);
	}
}

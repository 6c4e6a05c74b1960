// Stands in for Minecraft's Block.
package net.minecraft;

public class class_2248 extends class_4970 {
	private final class_2680 defaultState = new class_2680(this);

	public class_2248(class_4970.class_2251 settings) { super(settings); }

	public class_2680 method_9564() { return defaultState; }
	public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) { }

	public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
		// The stack drops at the block centre with no random offset or motion, unlike Minecraft.
		world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack));
	}
}

// Stands in for Minecraft's PlayerInventory: 41 slots, 0-35 main, 36-39 armour, 40 off hand.
package net.minecraft;

public class class_1661 extends class_1277 {
	private final class_1657 player;
	public int field_7545;

	public class_1661(class_1657 player) {
		super(41);
		this.player = player;
	}

	public boolean method_7394(class_1799 stack) {
		// Only an empty main slot is filled, with the whole stack at once, while Minecraft first
		// merges into matching stacks.
		for (int i = 0; i < 36 && !stack.method_7960(); i++) {
			if (method_5438(i).method_7960()) {
				method_5447(i, stack.method_7972());
				stack.method_7939(0);
				return true;
			}
		}
		return false;
	}

	public void method_7398(class_1799 stack) {
		if (!method_7394(stack)) player.method_7329(stack, false, false);
	}

	public int method_18861(class_1792 item) {
		int count = 0;
		for (int i = 0; i < method_5439(); i++) if (method_5438(i).method_31574(item)) count += method_5438(i).method_7947();
		return count;
	}

	public void method_7388() {
		for (int i = 0; i < method_5439(); i++) player.method_7329(method_5441(i), true, false);
	}
}

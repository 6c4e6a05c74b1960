// Stands in for Minecraft's NbtList.
package net.minecraft;

import java.util.ArrayList;

/**
 * Mixed element types are accepted, unlike Minecraft's NbtList.
 */
public class class_2499 extends ArrayList<class_2520> implements class_2520 {
	public class_2487 method_10602(int index) { return (class_2487) get(index); }

	@Override
	public class_2499 method_10707() {
		class_2499 copy = new class_2499();
		forEach(element -> copy.add(element.method_10707()));
		return copy;
	}
}

// Stands in for Minecraft's BlockEntity.
package net.minecraft;

public abstract class class_2586 {
	final class_2591<?> type;
	private final class_2338 pos;
	protected class_1937 field_11863;

	protected class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
		this.type = type;
		this.pos = pos;
	}

	public class_2338 method_11016() { return pos; }
	/**
	 * This does nothing here, while Minecraft marks the chunk for saving.
	 */
	public void method_5431() { }
	protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) { }
	protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) { }
	public class_2487 method_38244(class_7225.class_7874 registries) { class_2487 nbt = new class_2487(); method_11007(nbt, registries); return nbt; }
	public void method_58690(class_2487 nbt, class_7225.class_7874 registries) { method_11014(nbt, registries); }
}

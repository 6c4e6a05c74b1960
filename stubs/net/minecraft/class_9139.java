// Stands in for Minecraft's PacketCodec.
package net.minecraft;

public interface class_9139<B, V> {
	V decode(B buf);
	void encode(B buf, V value);

	static <B, V> class_9139<B, V> method_56431(V value) {
		return new class_9139<>() {
			@Override public V decode(B buf) { return value; }
			// Ignores v; Minecraft's unit codec throws unless v equals value.
			@Override public void encode(B buf, V v) { }
		};
	}
}

// Stands in for Minecraft's TextRenderer: remembers where each text was last drawn, in world space.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_327 {
	public enum class_6415 { field_33993 }

	public final Map<String, Vector3f> drawn = new HashMap<>();

	public int method_1727(String text) { return text.length() * 6; }

	public int method_27521(String text, float x, float y, int color, boolean shadow, Matrix4f matrix, class_4597 vertexConsumers,
			class_327.class_6415 layer, int background, int light) {
		drawn.put(text, matrix.transformPosition(x, y, 0.0F, new Vector3f()));
		return method_1727(text);
	}
}

// Stands in for Minecraft's MatrixStack.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;

public class class_4587 {
	/**
	 * Entries hold only the position matrix; Minecraft's also carry a normal matrix.
	 */
	public record class_4665(Matrix4f method_23761) { }

	private final Deque<class_4665> stack = new ArrayDeque<>(java.util.List.of(new class_4665(new Matrix4f())));

	public class_4665 method_23760() { return stack.getLast(); }
	public void method_22903() { stack.addLast(new class_4665(new Matrix4f(method_23760().method_23761()))); }
	public void method_22909() { stack.removeLast(); }
	public void method_46416(float x, float y, float z) { method_23760().method_23761().translate(x, y, z); }
	public void method_22905(float x, float y, float z) { method_23760().method_23761().scale(x, y, z); }
}

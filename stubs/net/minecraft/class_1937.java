// Stands in for Minecraft's World: blocks, block entities and entities of one dimension.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
	public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("overworld"));

	private final MinecraftServer server;
	final Map<class_2338, class_2680> states;
	final Map<class_2338, class_2586> blockEntities;
	final List<class_1297> entities;
	private final class_5455 registries = new class_5455() { };

	protected class_1937(MinecraftServer server) {
		this.server = server;
		states = new HashMap<>();
		blockEntities = new HashMap<>();
		entities = new ArrayList<>();
	}

	/** A view of the same blocks and entities, as the integrated client sees the server's world. */
	protected class_1937(class_1937 mirrored) {
		server = mirrored.server;
		states = mirrored.states;
		blockEntities = mirrored.blockEntities;
		entities = mirrored.entities;
	}

	public MinecraftServer method_8503() { return server; }
	/**
	 * This is always the overworld, while Minecraft returns the world's own dimension.
	 */
	public class_5321<class_1937> method_27983() { return field_25179; }
	public class_5455 method_30349() { return registries; }
	public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, class_2246.field_10124.method_9564()); }
	public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
	public void method_8544(class_2338 pos) { blockEntities.remove(pos); }
	public boolean method_8650(class_2338 pos, boolean move) { return method_8501(pos, class_2246.field_10124.method_9564()); }
	/**
	 * The block is set to air with no items dropped, even when drop is true, unlike Minecraft.
	 */
	public boolean method_22352(class_2338 pos, boolean drop) { return method_8501(pos, class_2246.field_10124.method_9564()); }
	public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) { }

	public boolean method_8501(class_2338 pos, class_2680 state) {
		class_2680 old = method_8320(pos);
		if (old == state) return false;
		states.put(pos, state);
		old.method_26204().method_9536(old, this, pos, state, false);
		if (state.method_26204() instanceof class_2343 provider) {
			class_2586 blockEntity = provider.method_10123(pos, state);
			blockEntity.field_11863 = this;
			blockEntities.put(pos, blockEntity);
		}
		return true;
	}

	public boolean method_8649(class_1297 entity) {
		entity.setWorld(this);
		return entities.add(entity);
	}

	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		List<T> found = new ArrayList<>();
		for (class_1297 entity : entities) {
			// Only the entity's position point is tested, half-open, while Minecraft intersects
			// the entity's whole bounding box.
			if (type.isInstance(entity) && box.method_1008(entity.method_23317(), entity.method_23318(), entity.method_23321())
					&& predicate.test(type.cast(entity))) found.add(type.cast(entity));
		}
		return found;
	}

	public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) { return method_8390(type, box, entity -> true); }
}

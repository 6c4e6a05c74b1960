// Stands in for Minecraft's MinecraftClient: tasks, end-of-tick event, block displays, block entities, particles.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.server.MinecraftServer;

public class class_310 {
	private static class_310 instance;
	private final MinecraftServer server;
	private final Queue<Runnable> tasks = new ArrayDeque<>();
	private final Map<class_2591<?>, class_827<?>> renderers = new HashMap<>();
	private final class_5819 random = class_5819.method_43047();
	public final class_327 textRenderer = new class_327();
	public final class_638 field_1687;
	public class_746 field_1724;
	public final class_702 field_1713 = new class_702();
	public final class_757 field_1773 = new class_757();

	public class_310(MinecraftServer server) {
		instance = this;
		this.server = server;
		field_1687 = new class_638(server.method_30002());
	}

	public static class_310 method_1551() { return instance; }
	public MinecraftServer method_1576() { return server; }
	public void execute(Runnable task) { tasks.add(task); }

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void tick() {
		for (Runnable task; (task = tasks.poll()) != null; ) task.run();
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
		// Calls the display hook for every stored block each tick; Minecraft only samples random
		// blocks near the player.
		new HashMap<>(field_1687.states).forEach((pos, state) -> state.method_26204().method_9496(state, field_1687, pos, random));
		for (class_2586 blockEntity : field_1687.blockEntities.values()) {
			class_827 renderer = renderers.computeIfAbsent(blockEntity.type, type -> {
				class_5614<?> factory = BlockEntityRenderers.FACTORIES.get(type);
				return factory == null ? null : factory.create(new class_5614.class_5615(textRenderer));
			});
			if (renderer == null) continue;
			class_4587 matrices = new class_4587();
			class_2338 pos = blockEntity.method_11016();
			matrices.method_46416(pos.method_10263(), pos.method_10264(), pos.method_10260());
			// Block entities render once per tick here; Minecraft renders them every frame.
			renderer.method_3569(blockEntity, 0.0F, matrices, new class_4597() { }, 0xF000F0, 0);
		}
		field_1713.tick();
	}
}

// Stands in for Minecraft's ParticleManager: makes particles with the registered factories, ticks them and drops the dead.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_702 {
	private final Map<class_2394, class_707<?>> factories = new HashMap<>();
	public final List<class_703> particles = new ArrayList<>();

	public <T extends class_2394> void register(class_2396<T> type, class_707<T> factory) { factories.put((class_2394) type, factory); }

	@SuppressWarnings("unchecked")
	public class_703 method_3056(class_2394 type, double x, double y, double z, double vx, double vy, double vz) {
		class_707<class_2394> factory = (class_707<class_2394>) factories.get(type);
		class_703 particle = factory == null ? null : factory.method_3090(type, class_310.method_1551().field_1687, x, y, z, vx, vy, vz);
		// Added at once and uncapped here; Minecraft queues new particles until tick, capping each
		// group.
		if (particle != null) particles.add(particle);
		return particle;
	}

	public void tick() {
		particles.forEach(class_703::method_3070);
		particles.removeIf(particle -> !particle.method_3086());
	}
}

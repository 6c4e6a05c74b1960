// Stands in for Fabric API's particle factory registry: each factory gets the sprites of its particle type.
package net.fabricmc.fabric.api.client.particle.v1;

import net.minecraft.class_1058;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_310;
import net.minecraft.class_4002;
import net.minecraft.class_707;
import net.minecraft.class_7923;

public final class ParticleProviderRegistry {
	private static final ParticleProviderRegistry INSTANCE = new ParticleProviderRegistry();

	public static ParticleProviderRegistry getInstance() { return INSTANCE; }

	public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> factory) {
		// The factory is created at once, with one sprite for every age, while Fabric API defers
		// it until the particle sprites load.
		class_1058 sprite = new class_1058(class_7923.field_41180.method_10221(type));
		class_310.method_1551().field_1713.register(type, factory.create((age, maxAge) -> sprite));
	}

	public interface PendingParticleFactory<T extends class_2394> {
		class_707<T> create(class_4002 sprites);
	}
}

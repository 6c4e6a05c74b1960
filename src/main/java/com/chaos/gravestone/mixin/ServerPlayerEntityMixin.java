/*
 * Hooks the server player's death, save, load and respawn copy. On death it captures the vanilla
 * inventory, then each registered provider, and optionally the XP. It then places a gravestone at
 * the block position and queues a compass pointing at it. The queue is the shared state: it is
 * written to and read from player NBT so it survives a restart. On respawn the new player object
 * takes the old one's queued compasses into its inventory.
 */
package com.chaos.gravestone.mixin;

import com.chaos.gravestone.GravestoneCompass;
import com.chaos.gravestone.GravestoneVariant;
import com.chaos.gravestone.ModBlocks;
import com.chaos.gravestone.block.GravestoneBlockEntity;
import com.chaos.gravestone.client.LogicTest;
import com.chaos.gravestone.config.GravestoneConfig;
import com.chaos.gravestone.storage.PendingCompassHolder;
import com.chaos.gravestone.storage.PlayerInventoryProvider;
import com.chaos.gravestone.storage.ProviderRegistry;
import com.chaos.gravestone.storage.SlotProvider;
import com.chaos.gravestone.storage.StoredEntry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4208;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * El jugador del servidor: a su muerte todo va a una lápida nueva; guarda en su NBT las brújulas
 * pendientes y las entrega al reaparecer.
 */
@Mixin(class_3222.class)
public abstract class ServerPlayerEntityMixin implements PendingCompassHolder {

	/**
	 * Compasses waiting for the next respawn. They belong to this player object until the respawn
	 * copy hands them on.
	 */
	@Unique
	private final List<class_1799> chaosgravestone$pending = new ArrayList<>();

	@Override
	public List<class_1799> chaosgravestone$pendingCompasses() {
		return chaosgravestone$pending;
	}

	/**
	 * Antes de que vanilla suelte nada: inventario, proveedores y XP a la lápida, y su brújula a
	 * pendientes. Con la XP vaciada vanilla no suelta orbes; con la config apagada los suelta él.
	 */
	@Inject(method = "method_6078", at = @At("HEAD"), cancellable = true)
	private void chaosgravestone$toGrave(class_1282 source, CallbackInfo ci) {
		class_3222 player = (class_3222) (Object) this;
		// One-shot switch for the self test. The death is cancelled with the player left at 1
		// health, and the flag is reset so only one death is skipped.
		if (LogicTest.cancelNextDeath) {
			LogicTest.cancelNextDeath = false;
			player.method_6033(1.0F);
			ci.cancel();
			return;
		}
		// The inventory goes first, then the providers in registration order. Capture empties the
		// slots, so vanilla finds nothing of these to drop afterwards.
		List<StoredEntry> entries = new ArrayList<>(PlayerInventoryProvider.INSTANCE.capture(player));
		for (SlotProvider provider : ProviderRegistry.all()) {
			entries.addAll(provider.capture(player));
		}
		GravestoneConfig config = GravestoneConfig.get();
		int xp = 0;
		if (config.storeExperience) {
			// Multiplying before dividing truncates only once: 21 points at 50 percent is 1050 /
			// 100 = 10.
			xp = chaosgravestone$points(player) * config.experiencePercent / 100;
			// Level, progress and total are all zeroed, so vanilla has no XP left to drop as orbs.
			player.field_7520 = 0;
			player.field_7510 = 0.0F;
			player.field_7495 = 0;
		}
		// With nothing to keep, no block is placed and the death continues as in vanilla.
		if (entries.isEmpty() && xp == 0) {
			return;
		}
		class_3218 world = player.method_51469();
		class_2338 pos = player.method_24515();
		// Replaces whatever block stands at the player's feet.
		world.method_8501(pos, ModBlocks.get(GravestoneVariant.CLASSIC).method_9564());
		// Only when the placed block has its entity is it filled and a compass queued with the
		// grave's id, dimension and position.
		if (world.method_8321(pos) instanceof GravestoneBlockEntity grave) {
			grave.fill(player, entries, xp);
			GravestoneCompass.addPending(player, GravestoneCompass.create(new GravestoneCompass.GraveRef(
				grave.getGraveId(), class_4208.method_19443(world.method_27983(), pos))));
		}
	}

	/** Puntos que suman el nivel y el progreso, con las fórmulas de vanilla (nivel 30 = 1395). */
	@Unique
	private static int chaosgravestone$points(class_3222 player) {
		int level = player.field_7520;
		// Level 2 gives 4 + 12 = 16. Level 30 gives 2250 - 1215 + 360 = 1395.
		double points = level <= 16 ? level * level + 6 * level
			: level <= 31 ? 2.5 * level * level - 40.5 * level + 360
			: 4.5 * level * level - 162.5 * level + 2220;
		// Progress is the fraction of the current bar times the points that bar needs, rounded.
		// The level part is truncated first.
		return (int) points + Math.round(player.field_7510 * player.method_7349());
	}

	@Inject(method = "method_5652", at = @At("TAIL"))
	private void chaosgravestone$save(class_2487 nbt, CallbackInfo ci) {
		class_2499 list = new class_2499();
		// Each pending compass is encoded with the player's registry lookup and stored in one list
		// under a single key.
		chaosgravestone$pending.forEach(stack -> list.add(stack.method_57358(((class_3222) (Object) this).method_56673())));
		nbt.method_10566("ChaosGravestonePending", list);
	}

	@Inject(method = "method_5749", at = @At("TAIL"))
	private void chaosgravestone$load(class_2487 nbt, CallbackInfo ci) {
		// Type 10 selects compound elements. Stacks that fail to decode are dropped.
		class_2499 list = nbt.method_10554("ChaosGravestonePending", 10);
		for (int i = 0; i < list.size(); i++) {
			class_1799.method_57360(((class_3222) (Object) this).method_56673(), list.get(i)).ifPresent(chaosgravestone$pending::add);
		}
	}

	/** Al reaparecer, las pendientes del jugador viejo pasan al inventario del nuevo. */
	@Inject(method = "method_14203", at = @At("TAIL"))
	private void chaosgravestone$handOn(class_3222 oldPlayer, boolean alive, CallbackInfo ci) {
		// Taken from the old player object, whatever the alive flag. Clearing it afterwards stops
		// a compass from being handed over twice.
		List<class_1799> pending = ((PendingCompassHolder) oldPlayer).chaosgravestone$pendingCompasses();
		pending.forEach(((class_3222) (Object) this).method_31548()::method_7398);
		pending.clear();
	}
}

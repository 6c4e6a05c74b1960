/*
 * Holds one grave's contents: a random id that compasses refer to, the owner's UUID and name, the
 * captured entries and the stored XP. fill runs right after the block is placed at a death. The
 * block then calls restoreTo when the owner uses it, or dropContents when the block is replaced.
 * Both clear the entries and zero the XP, so the contents leave the grave once. The save and load
 * methods use the same keys, and loading skips any stack that fails to decode.
 */
package com.chaos.gravestone.block;

import com.chaos.gravestone.GravestoneCompass;
import com.chaos.gravestone.ModBlocks;
import com.chaos.gravestone.network.TotemSkullPayload;
import com.chaos.gravestone.storage.PlayerInventoryProvider;
import com.chaos.gravestone.storage.ProviderRegistry;
import com.chaos.gravestone.storage.SlotProvider;
import com.chaos.gravestone.storage.StoredEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1303;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

/**
 * Contenido de una lápida: el dueño, los objetos con su ranura de origen y la XP.
 */
public class GravestoneBlockEntity extends class_2586 {

	/**
	 * Generated on construction and overwritten on load, so a grave keeps its id across saves and
	 * compasses can match on it.
	 */
	private UUID graveId = UUID.randomUUID();
	/**
	 * Null until fill runs, or when the saved data had no owner. In that case isOwner is false for
	 * every player.
	 */
	@Nullable
	private UUID owner;
	private String ownerName = "";
	private final List<StoredEntry> entries = new ArrayList<>();
	private int storedXp;

	public GravestoneBlockEntity(class_2338 pos, class_2680 state) {
		super(ModBlocks.GRAVESTONE_ENTITY, pos, state);
	}

	/** Guarda lo que el jugador pierde al morir. */
	public void fill(class_3222 player, List<StoredEntry> stored, int xp) {
		owner = player.method_5667();
		ownerName = player.method_7334().getName();
		// Appends to whatever is already stored.
		entries.addAll(stored);
		storedXp = xp;
		// Marks the entity dirty so the chunk is saved with the new contents.
		method_5431();
	}

	/**
	 * Counts entries, not item units: a stack of 5 counts as 1.
	 */
	public int getItemCount() {
		return entries.size();
	}

	public int getStoredXp() {
		return storedXp;
	}

	public UUID getGraveId() {
		return graveId;
	}

	public boolean isOwner(class_3222 player) {
		return player.method_5667().equals(owner);
	}

	public String getOwnerName() {
		return ownerName;
	}

	/**
	 * Devuelve todo al jugador: quita la brújula de esta lápida, cada objeto a su ranura (lo que no
	 * quepa, al inventario o al suelo), la XP como puntos, y le manda la calavera del tótem.
	 */
	public void restoreTo(class_3222 player) {
		// First removes every compass in the inventory that points at this grave, in any slot, so
		// none is left pointing at a grave that is about to vanish.
		class_1661 inventory = player.method_31548();
		for (int i = 0; i < inventory.method_5439(); i++) {
			if (GravestoneCompass.read(inventory.method_5438(i)).filter(ref -> ref.id().equals(graveId)).isPresent()) {
				inventory.method_5447(i, class_1799.field_8037);
			}
		}
		for (StoredEntry entry : entries) {
			SlotProvider provider = PlayerInventoryProvider.ID.equals(entry.provider())
				? PlayerInventoryProvider.INSTANCE : ProviderRegistry.get(entry.provider());
			// An unknown provider or a failed restore falls back to inserting the stack wherever
			// the inventory takes it.
			if (provider == null || !provider.restore(player, entry)) {
				inventory.method_7398(entry.stack());
			}
		}
		// Adds the stored amount as experience points, not levels.
		player.method_7255(storedXp);
		entries.clear();
		storedXp = 0;
		method_5431();
		ServerPlayNetworking.send(player, new TotemSkullPayload());
	}

	/** Al quitar o romper el bloque: los objetos caen al suelo y la XP en orbes. */
	void dropContents() {
		// Stacks drop at the block position. The XP becomes one orb worth the whole amount at the
		// block centre, so 55 stored points give one orb of 55.
		class_2338 pos = method_11016();
		entries.forEach(entry -> class_2248.method_9577(field_11863, pos, entry.stack()));
		if (storedXp > 0) {
			field_11863.method_8649(new class_1303(field_11863, pos.method_10263() + 0.5, pos.method_10264() + 0.5,
				pos.method_10260() + 0.5, storedXp));
		}
		// Clearing here means a second call drops nothing.
		entries.clear();
		storedXp = 0;
	}

	@Override
	protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
		nbt.method_25927("GraveId", graveId);
		// Written only when known, so loading treats a missing key as no owner.
		if (owner != null) {
			nbt.method_25927("Owner", owner);
		}
		nbt.method_10582("OwnerName", ownerName);
		nbt.method_10569("Xp", storedXp);
		class_2499 items = new class_2499();
		for (StoredEntry entry : entries) {
			class_2487 item = new class_2487();
			item.method_10582("Provider", entry.provider());
			item.method_10582("Slot", entry.slotKey());
			// Each entry keeps its provider id, slot key and the stack encoded with the registry
			// lookup.
			item.method_10566("Stack", entry.stack().method_57358(registries));
			items.add(item);
		}
		nbt.method_10566("Items", items);
	}

	@Override
	protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
		graveId = nbt.method_25926("GraveId");
		owner = nbt.method_25928("Owner") ? nbt.method_25926("Owner") : null;
		ownerName = nbt.method_10558("OwnerName");
		storedXp = nbt.method_10550("Xp");
		entries.clear();
		// Type 10 is the compound tag, so only compound elements of Items are read.
		class_2499 items = nbt.method_10554("Items", 10);
		for (int i = 0; i < items.size(); i++) {
			class_2487 item = items.method_10602(i);
			// A stack that fails to decode is skipped, and its entry is not kept.
			class_1799.method_57360(registries, item.method_10580("Stack")).ifPresent(stack ->
				entries.add(new StoredEntry(item.method_10558("Provider"), item.method_10558("Slot"), stack)));
		}
	}
}

package com.chaos.gravestone.client;

import com.chaos.gravestone.ChaosGravestone;
import com.chaos.gravestone.GravestoneCompass;
import com.chaos.gravestone.GravestoneVariant;
import com.chaos.gravestone.ModBlocks;
import com.chaos.gravestone.block.GravestoneBlockEntity;
import com.chaos.gravestone.config.GravestoneConfig;
import com.chaos.gravestone.platform.Services;
import com.chaos.gravestone.storage.FixedSlotsProvider;
import com.chaos.gravestone.storage.PendingCompassHolder;
import com.chaos.gravestone.storage.ProviderRegistry;
import com.chaos.gravestone.storage.SlotProvider;
import com.mojang.authlib.GameProfile;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1528;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.class_4208;
import net.minecraft.class_7923;
import net.minecraft.class_8791;

import org.jetbrains.annotations.Nullable;

/**
 * Comprobación de la lógica de las lápidas con un jugador de verdad sobre el mundo real.
 * La configuración de XP se fuerza durante la prueba y se restaura al terminar.
 *
 * ### Qué se prueba, en este orden
 *
 *   1. Muerte: no caen orbes ni objetos; objetos, XP y accesorios de ranura fija van a
 *      la lápida y quedan dos brújulas pendientes (la de ender ya existente y la nueva).
 *   2. Persistencia: las brújulas pendientes sobreviven a guardar el jugador en NBT y
 *      cargarlo en otro nuevo.
 *   3. Reaparición: se entregan las dos brújulas y no queda ninguna pendiente.
 *   4. Abrir la lápida: espada a la ranura 0, pan a la 1, casco a la 39, la XP se
 *      devuelve, los accesorios vuelven idénticos a sus ranuras, la brújula propia
 *      desaparece y la de ender se queda.
 *   5. Tirar la brújula de ender: sale del inventario y no aparece en el suelo.
 *   6. Con la XP de la config apagada: orbes vanilla y lápida sin XP.
 *   7. Solo XP: lápida sin objetos con XP; al romperla caen los orbes.
 *   8. Muerte cancelada: el jugador sigue vivo y lo conserva todo, sin brújula pendiente.
 *   9. Inmunidad: el Wither no rompe la lápida y todas las variantes están en
 *      wither_immune y dragon_immune.
 */
public final class LogicTest {

    /**
     * Hooks stay registered between runs. Only the FixedHook ones are rebuilt by run, so hooks
     * added from elsewhere persist and are tested every time.
     */
    public static final List<CompatHook> compat = new ArrayList<>();

    /** Si es true, la próxima muerte se cancela (prueba de muerte cancelada). */
    public static boolean cancelNextDeath;

    /**
     * Reset at the start of each run, so the summary only covers that run.
     */
    private static int passed;
    private static int failed;

    /** Qué probar de cada mod de ranura fija: cómo equipa y cómo lee. */
    public interface CompatHook {

        String name();

        /** Equipa un objeto en una ranura cualquiera de este accesorio; la ranura o null si no cabe. */
        @Nullable String equip(class_3222 player, class_1799 stack);

        class_1799 get(class_3222 player, String slot);

        void clear(class_3222 player);

        /** Objeto con el que probar este mod; null para usar uno genérico. */
        default @Nullable class_1792 testItem() {
            return null;
        }
    }

    private LogicTest() {
    }

    /**
     * Any exception counts as a single failure and skips the rest of the checks. The config and
     * cancelNextDeath are still put back.
     */
    public static void run(class_3222 player, class_2338 spot, UUID farGraveId, class_2338 farPos) {
        passed = 0;
        failed = 0;
        // Without this, each run would add another FixedHook per provider and test every provider
        // several times.
        compat.removeIf(FixedHook.class::isInstance);
        // Un hook genérico por cada provider de ranura fija registrado; los de una pasada
        // anterior se quitan antes.
        for (SlotProvider provider : ProviderRegistry.all()) {
            if (provider instanceof FixedSlotsProvider fixed) {
                compat.add(new FixedHook(fixed));
            }
        }
        
        // La prueba fuerza guardar la XP al 75 % y restaura la configuración al terminar.
        GravestoneConfig cfg = GravestoneConfig.get();
        boolean oldStore = cfg.storeExperience;
        int oldPercent = cfg.experiencePercent;
        try {
            cfg.storeExperience = true;
            cfg.experiencePercent = 75;
            runAll(player, spot, farGraveId, farPos);
        } catch (Throwable t) {
            // An exception ends runAll wherever it happens, so it is logged as one failure no
            // matter how many checks were still left.
            failed++;
            ChaosGravestone.LOGGER.error("[logictest] excepción -> FALLO", t);
        } finally {
            cfg.storeExperience = oldStore;
            cfg.experiencePercent = oldPercent;
            // Cleared here too, so an exception during step 8 cannot cancel the next real death.
            cancelNextDeath = false;
        }

        // Each hook name gets a ", " prefix. With hooks trinkets and accessories, the bracket
        // shows the platform name followed by ", trinkets, accessories".
        ChaosGravestone.LOGGER.info("[logictest] resumen ({}{}): {} OK, {} FALLO",
            Services.PLATFORM.name(),
            compat.stream().map(h -> ", " + h.name()).reduce("", String::concat),
            passed, failed);
    }

    private static void runAll(class_3222 player, class_2338 origin, UUID farGraveId, class_2338 farPos) {
        class_3218 level = player.method_51469();

        // Plataforma llana con cuatro bloques de aire encima.
        class_2338 spot = origin.method_10088(7);
        // A 5x5 floor one block below the spot. Drops and orbs are counted in a box of six blocks
        // around it, so they land inside the counted area.
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                level.method_8501(spot.method_10069(x, -1, z), class_2246.field_10219.method_9564());
                for (int y = 0; y <= 3; y++) {
                    level.method_8501(spot.method_10069(x, y, z), class_2246.field_10124.method_9564());
                }
            }
        }
        prepare(player, spot);

        // Steps 1 and 4 expect exactly these three items in slots 0, 1 and 39.
        player.method_31548().method_5447(0, new class_1799(class_1802.field_8802));
        player.method_31548().method_5447(1, new class_1799(class_1802.field_8229, 16));
        player.method_31548().method_5447(39, new class_1799(class_1802.field_8743));

        // Brújula de ender ya apuntada a una lápida lejana: la doble entrega debe
        // dejarla intacta.
        class_1799 farCompass = GravestoneCompass.create(new GravestoneCompass.GraveRef(farGraveId,
            class_4208.method_19443(level.method_27983(), farPos)))
            .method_56701(ModBlocks.ENDER_GRAVE_COMPASS, 1);
        // This compass is bound to farGraveId, not to the grave this death creates. Steps 2 to 5
        // look it up by that id.
        player.method_31548().method_5447(5, farCompass);

        // Accesorios: un objeto por mod de ranura fija (el propio del mod si lo hay, si no
        // uno genérico); se guarda una copia para comparar el objeto exacto a la vuelta.
        class_1792[] generic = { class_1802.field_8477, class_1802.field_8687, class_1802.field_8695,
            class_1802.field_8759 };
        class_1792[] accessoryItems = new class_1792[compat.size()];
        // compatSlots, equipped and accessoryItems stay index-aligned with compat. A hook with no
        // slot keeps its place with null or EMPTY.
        List<String> compatSlots = new ArrayList<>();
        List<class_1799> equipped = new ArrayList<>();
        for (int i = 0; i < compat.size(); i++) {
            class_1792 own = compat.get(i).testItem();
            // When the hooks outnumber the generic items, the items repeat: the fifth hook gets
            // the first one again.
            accessoryItems[i] = own != null ? own : generic[i % generic.length];
            String slot = compat.get(i).equip(player, new class_1799(accessoryItems[i]));
            check("compat: hay ranura de " + compat.get(i).name(), slot != null);
            compatSlots.add(slot);
            // A copy, so the later comparison is against the stack as it was equipped, not the
            // live one.
            equipped.add(slot == null ? class_1799.field_8037 : compat.get(i).get(player, slot).method_7972());
        }

        // From zero, level 30 is 1395 points. 75 % of that is 1046.25, which is stored as 1046.
        player.method_7316(30);
        check("xp inicial nivel 30", player.field_7520 == 30);

        kill(player);

        // ── 1. La muerte lo guarda todo ───────────────────────────────────────────────
        check("muerte 1: no caen orbes", orbXp(level, spot) == 0);
        check("muerte 1: no caen objetos", items(level, spot) == 0);

        List<class_1799> pending = pending(player);
        check("muerte 1: 2 brújulas pendientes (ender + nueva) [" + pending.size() + "]",
            pending.size() == 2);
        check("muerte 1: la de ender está pendiente",
            pending.stream().anyMatch(s -> s.method_31574(ModBlocks.ENDER_GRAVE_COMPASS)));

        Optional<GravestoneCompass.GraveRef> newRef = pending.stream()
            .filter(s -> s.method_31574(ModBlocks.GRAVE_COMPASS))
            .findFirst()
            .flatMap(GravestoneCompass::read);
        check("muerte 1: brújula nueva vinculada", newRef.isPresent());
        GravestoneBlockEntity grave = newRef
            .map(ref -> level.method_8321(ref.pos().comp_2208()))
            .filter(GravestoneBlockEntity.class::isInstance)
            .map(GravestoneBlockEntity.class::cast)
            .orElse(null);
        check("muerte 1: lápida creada", grave != null);
        // Steps 2 to 9 depend on this grave, so without it the run stops here.
        if (grave == null) {
            return;
        }
        class_2338 gravePos = grave.method_11016();

        // Tres objetos del jugador más uno por cada accesorio que se pudo equipar.
        int expectedItems = 3 + (int) compatSlots.stream().filter(Objects::nonNull).count();
        check("muerte 1: objetos en la lápida = " + expectedItems + " [" + grave.getItemCount() + "]",
            grave.getItemCount() == expectedItems);
        // 1046 is 75 % of the 1395 points of level 30, truncated.
        check("muerte 1: XP guardada 1046 [" + grave.getStoredXp() + "]",
            grave.getStoredXp() == 1046);
        for (int i = 0; i < compat.size(); i++) {
            if (compatSlots.get(i) != null) {
                check("muerte 1: ranura de " + compat.get(i).name() + " vaciada",
                    compat.get(i).get(player, compatSlots.get(i)).method_7960());
            }
        }

        // ── 2. La persistencia: las brújulas pendientes sobreviven al NBT ─────────────
        // Se guarda el jugador en NBT y se carga sobre un jugador nuevo.
        class_2487 saved = player.method_5647(new class_2487());
        class_3222 reloaded = new class_3222(level.method_8503(), level,
            new GameProfile(UUID.randomUUID(), "LogicTestReload"),
            class_8791.method_53821());
        reloaded.method_5651(saved);
        List<class_1799> reloadedPending = pending(reloaded);
        check("persistencia: 2 brújulas tras recargar NBT [" + reloadedPending.size() + "]",
            reloadedPending.size() == 2 && reloadedPending.stream()
                .anyMatch(s -> s.method_31574(ModBlocks.ENDER_GRAVE_COMPASS) && GravestoneCompass.read(s)
                    .filter(ref -> ref.id().equals(farGraveId)).isPresent()));

        // ── 3. El renacer: las dos brújulas entregadas ────────────────────────────────
        player = respawn(player);

        check("reaparecer: brújula de ender devuelta (vinculada a la lápida lejana)",
            findCompass(player, farGraveId) >= 0
                && player.method_31548().method_5438(findCompass(player, farGraveId))
                    .method_31574(ModBlocks.ENDER_GRAVE_COMPASS));
        check("reaparecer: brújula de la nueva lápida", findCompass(player, grave.getGraveId()) >= 0);
        check("reaparecer: no quedan pendientes", pending(player).isEmpty());

        // ── 4. Claim con lugar en el inventario ───────────────────────────────────────
        grave.restoreTo(player);
        level.method_8650(gravePos, false);

        check("abrir: espada en ranura 0", player.method_31548().method_5438(0).method_31574(class_1802.field_8802));
        check("abrir: pan en ranura 1 (la brújula de ender que ocupaba la ranura se aparta)",
            player.method_31548().method_5438(1).method_31574(class_1802.field_8229));
        check("abrir: casco en ranura 39", player.method_31548().method_5438(39).method_31574(class_1802.field_8743));

        // XP: toda devuelta al jugador.
        check("abrir: XP devuelta 1046 [" + player.field_7495 + ", nivel "
                + player.field_7520 + "]",
            player.field_7495 == 1046);
        check("abrir: su brújula desaparece", findCompass(player, grave.getGraveId()) < 0);
        check("abrir: la de ender (otra lápida) se queda", findCompass(player, farGraveId) >= 0);

        for (int i = 0; i < compat.size(); i++) {
            String slot = compatSlots.get(i);
            if (slot != null) {
                class_1799 back = compat.get(i).get(player, slot);
                check("abrir: accesorio de " + compat.get(i).name() + " vuelve a su ranura " + slot
                        + " [" + back + ", en inventario=" + player.method_31548()
                            .method_18861(accessoryItems[i]) + "]",
                    back.method_31574(accessoryItems[i]) && back.method_7947() == 1);
                // Y EXACTO, no cualquiera del mismo tipo: los componentes no deben haberse perdido.
                check("abrir: accesorio de " + compat.get(i).name() + " idéntico (mismos componentes)",
                    class_1799.method_31577(back, equipped.get(i)));
            }
        }

        // ── 5. Tirar una brújula ──────────────────────────────────────────────────────
        int enderSlot = findCompass(player, farGraveId);
        // Hotbar slots 0 to 8 can be dropped as the selected item. Any other slot is taken out and
        // thrown directly.
        if (enderSlot >= 0 && enderSlot < 9) {
            player.method_31548().field_7545 = enderSlot;
            player.method_37413(true);
        } else if (enderSlot >= 0) {
            class_1799 stack = player.method_31548().method_5441(enderSlot);
            player.method_7329(stack, false, true);
        }
        check("tirar: la brújula ya no está en el inventario", findCompass(player, farGraveId) < 0);
        // Looks for any item entity within four blocks whose stack is still bound to a grave. None
        // may exist.
        check("tirar: no aparece en el suelo", level.method_8390(class_1542.class,
            new class_238(player.method_24515()).method_1014(4.0), e ->
            GravestoneCompass.read(e.method_6983()).isPresent()).isEmpty());

        // ── 6. Con la config apagada: morir vanilla ───────────────────────────────────
        GravestoneConfig.get().storeExperience = false;
        prepare(player, spot);
        player.method_31548().method_5447(0, new class_1799(class_1802.field_8528));
        // Vanilla drops 7 points per level: 10 levels give 70.
        player.method_7316(10); // vanilla suelta 70
        kill(player);
        int vanillaOrbs = orbXp(level, spot);
        GravestoneBlockEntity grave2 = pendingGrave(level, player);
        check("config off: orbes vanilla 70 [" + vanillaOrbs + "]", vanillaOrbs == 70);
        // Only the item from slot 0 goes to the grave. Its stored XP must be 0 because the orbs
        // dropped.
        check("config off: lápida sin XP", grave2 != null
            && grave2.getStoredXp() == 0 && grave2.getItemCount() == 1);
        player = respawn(player);
        // The grave is emptied and removed so steps 7 and 8 are not affected by it.
        if (grave2 != null) {
            grave2.restoreTo(player);
            level.method_8650(grave2.method_11016(), false);
        }

        // ── 7. Guardar solo la XP: objetos 0 + XP ─────────────────────────────────────
        GravestoneConfig.get().storeExperience = true;
        prepare(player, spot);
        player.method_7316(5); // el 75 % de 55 puntos: 41
        kill(player);
        GravestoneBlockEntity grave3 = pendingGrave(level, player);
        check("solo XP: lápida con 0 objetos y 41 XP",
            grave3 != null && grave3.getItemCount() == 0 && grave3.getStoredXp() == 41);
        player = respawn(player);
        if (grave3 != null) {
            class_2338 pos3 = grave3.method_11016();
            // Drops are cleared first, so the count only sees orbs released by breaking the grave.
            clearDrops(level, pos3);
            level.method_22352(pos3, false);
            int orbs = orbXp(level, pos3);
            check("romper: caen 41 de XP en orbes [" + orbs + "]", orbs == 41);
        }

        // ── 8. Muerte cancelada por el hook de prueba ─────────────────────────────────
        prepare(player, spot);
        player.method_31548().method_5447(0, new class_1799(class_1802.field_8845));
        player.method_7316(3);
        // Set only around this kill, so it affects just this one death.
        cancelNextDeath = true;
        kill(player);
        cancelNextDeath = false;
        check("muerte cancelada: sigue vivo", player.method_5805() && player.method_6032() > 0.0F);
        check("muerte cancelada: conserva la espada", player.method_31548().method_5438(0)
            .method_31574(class_1802.field_8845));
        check("muerte cancelada: conserva la XP", player.field_7520 == 3);
        check("muerte cancelada: sin brújula pendiente", pending(player).isEmpty());

        // ── 9. Inmunidad del bloque ───────────────────────────────────────────────────
        // El Wither no puede romper la lápida, que está en dragon_immune; todas las
        // variantes deben estar en wither_immune y en dragon_immune.
        class_2680 graveState = ModBlocks.get(GravestoneVariant.CLASSIC).method_9564();
        check("wither: no puede romper la lápida", !class_1528.method_6883(graveState));
        check("dragón: lápida en dragon_immune",
            graveState.method_26164(class_3481.field_17753));
        // The &= makes one missing tag fail the whole check, but the log does not say which
        // variant failed.
        boolean allVariants = true;
        for (GravestoneVariant variant : GravestoneVariant.values()) {
            class_2680 s = ModBlocks.get(variant).method_9564();
            allVariants &= s.method_26164(class_3481.field_17754) && s.method_26164(class_3481.field_17753);
        }
        check("todas las variantes inmunes al Wither y al Dragón", allVariants);
    }

    // ── Escenario ─────────────────────────────────────────────────────────────────────

    private static void prepare(class_3222 player, class_2338 spot) {
        // Survival mode, an empty inventory, empty hook slots and zero XP. Every scenario starts
        // from the same state.
        player.method_7336(class_1934.field_9215);
        player.method_31548().method_5448();
        compat.forEach(c -> c.clear(player));
        player.method_14252(0);
        player.method_14228(0);
        player.field_7495 = 0;
        // The +0.5 on X and Z puts the player in the middle of the floor block.
        player.method_14251(player.method_51469(), spot.method_10263() + 0.5, spot.method_10264(),
            spot.method_10260() + 0.5, 0f, 0f);
        clearDrops(player.method_51469(), spot);
    }

    private static void kill(class_3222 player) {
        // Set to 0 before the hit so a recent hit cannot block this one. Float.MAX_VALUE exceeds
        // any health.
        player.field_6008 = 0;
        player.method_5643(player.method_48923().method_51847(), Float.MAX_VALUE);
    }

    /**
     * Reaparece al jugador por el mismo camino que el botón de reaparecer: a través del
     * PlayerList del servidor, que devuelve al jugador NUEVO.
     */
    static class_3222 respawn(class_3222 player) {
        // Goes through the server's player list like a normal respawn. The returned object
        // replaces the one passed in.
        class_3222 fresh = player.field_13995.method_3760().method_14556(player, false,
            class_1297.class_5529.field_26998);
        // La conexión pasa a apuntar al jugador nuevo.
        fresh.field_13987.field_14140 = fresh;
        return fresh;
    }

    // ── Inspección ────────────────────────────────────────────────────────────────────

    private static List<class_1799> pending(class_3222 player) {
        // A copy, so checks cannot change the holder's own list.
        return new ArrayList<>(((PendingCompassHolder) player).chaosgravestone$pendingCompasses());
    }

    @Nullable
    private static GravestoneBlockEntity pendingGrave(class_3218 level, class_3222 player) {
        return pending(player).stream()
            .filter(s -> s.method_31574(ModBlocks.GRAVE_COMPASS))
            .findFirst()
            .flatMap(GravestoneCompass::read)
            .map(ref -> level.method_8321(ref.pos().comp_2208()))
            .filter(GravestoneBlockEntity.class::isInstance)
            .map(GravestoneBlockEntity.class::cast)
            .orElse(null);
    }

    /**
     * Scans every inventory slot, armour and offhand included. Returns the first slot bound to
     * graveId, or -1.
     */
    private static int findCompass(class_3222 player, UUID graveId) {
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            if (GravestoneCompass.read(player.method_31548().method_5438(i))
                .filter(ref -> ref.id().equals(graveId)).isPresent()) {
                return i;
            }
        }
        return -1;
    }

    private static void clearDrops(class_3218 level, class_2338 pos) {
        class_238 box = new class_238(pos).method_1014(6.0);
        level.method_18467(class_1303.class, box).forEach(class_1297::method_31472);
        level.method_18467(class_1542.class, box).forEach(class_1297::method_31472);
    }

    private static int orbXp(class_3218 level, class_2338 pos) {
        // Each entity counts as value × count. An entity of value 7 grouping 3 orbs adds 21.
        return level.method_18467(class_1303.class, new class_238(pos).method_1014(6.0))
            .stream().mapToInt(o -> o.method_5919() * orbCount(o)).sum();
    }

    /** Cuántos orbes agrupa la entidad (campo {@code field_27009}, leído por reflexión); 1 si no se puede leer. */
    private static int orbCount(class_1303 orb) {
        try {
            Field f = class_1303.class.getDeclaredField("field_27009");
            f.setAccessible(true);
            return f.getInt(orb);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return 1;
        }
    }

    private static int items(class_3218 level, class_2338 pos) {
        return level.method_18467(class_1542.class, new class_238(pos).method_1014(6.0)).size();
    }

    /**
     * Every check logs its result and feeds the summary counters. Nothing stops on a failure.
     */
    private static void check(String what, boolean ok) {
        if (ok) {
            passed++;
        } else {
            failed++;
        }
        ChaosGravestone.LOGGER.info("[logictest] {} -> {}", what, ok ? "OK" : "FALLO");
    }

    /**
     * Adaptador genérico de un mod de ranura fija, sobre el MISMO objeto que ve el resto
     * del mod: equipa, lee y limpia a través del {@link FixedSlotsProvider} real.
     */
    private record FixedHook(FixedSlotsProvider provider) implements CompatHook {

        @Override
        public String name() {
            return provider.id();
        }

        @Override
        public @Nullable String equip(class_3222 player, class_1799 stack) {
            // A player without slots in this provider reports "no slot", and that check fails in
            // runAll.
            if (provider.slotCount(player) == 0) {
                return null;
            }
            // Se ocupa siempre la primera ranura del provider.
            provider.setSlot(player, 0, stack);
            // The returned label only matters for the log: get always reads slot 0, whatever label
            // it is given.
            return "slot#0";
        }

        @Override
        public class_1799 get(class_3222 player, String slot) {
            return provider.slotCount(player) == 0 ? class_1799.field_8037 : provider.slot(player, 0);
        }

        @Override
        public void clear(class_3222 player) {
            // Empties every slot, not just the one equip uses.
            for (int i = 0; i < provider.slotCount(player); i++) {
                provider.setSlot(player, i, class_1799.field_8037);
            }
        }

        @Override
        public @Nullable class_1792 testItem() {
            // travelersbackpack: su mochila estándar; el resto, un objeto fijo.
            return switch (provider.id()) {
                // If the backpack item is not registered, null falls back to the generic item in
                // runAll.
                case "travelersbackpack" -> class_7923.field_41178
                    .method_17966(class_2960.method_60655("travelersbackpack", "standard"))
                    .orElse(null);
                default -> class_1802.field_8805;
            };
        }
    }
}

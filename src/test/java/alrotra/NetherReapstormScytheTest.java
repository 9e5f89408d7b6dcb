/*
 * Checks the scythe item against the stubbed game: its registration and sword settings, its place
 * in the combat tab, the area damage and effects of a hit, the tooltip lines, the swing effects
 * seen through the player's tick, and its language entry and asset files. Each world-based test
 * builds its own world, and entities add themselves to the world they are constructed with, so
 * sound lists and particle counts start empty per test. Swing effects can only appear through the
 * mixin that host.Fabric weaves into the player's tick.
 */
package alrotra;

import static net.minecraft.class_2398.*;
import static net.minecraft.class_3417.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import host.Fabric;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9886;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// Through the host's start, once for all: the registries are static.
class NetherReapstormScytheTest {
    /**
     * Set once in start and shared by every test; tests only read it and make fresh stacks from
     * it.
     */
    private static class_1792 scythe;

    @BeforeAll
    static void start() throws Exception {
        Fabric.start();
        scythe = NetherReapstormScythe.NetherReapstormScythe_ITEM;
    }

    @Test
    void registersTheScytheAsANetheriteSword() {
        // The registry is keyed by the id built from the mod id and the path alrotra, so this also
        // checks the id the item was registered under.
        assertSame(scythe, class_7923.field_41178.get(class_2960.method_60655(NetherReapstormScythe.MOD_ID, "alrotra")));
        class_1792.class_1793 sword = scythe.settings;
        // All four settings are compared as one list so a failure shows every value at once: stack
        // size 1, material field_52590, 12 attack damage and -2.8 attack speed.
        assertEquals(List.of(1, class_9886.field_52590, 12.0F, -2.8F), List.of(sword.maxCount, sword.material, sword.attackDamage, sword.attackSpeed));
    }

    @Test
    void combatTabHoldsTheScythe() {
        // The stubbed tab holds only what listeners add, so the scythe must be its single entry.
        assertEquals(List.of(scythe), ItemGroupEvents.entries(class_7706.field_40202));
    }

    @Test
    void areaHitStrikesTheLivingInRangeOfTheStruckMobButNotTheAttacker() {
        class_3218 world = new class_3218();
        class_1657 player = new class_1657(world, 0, 64, 0);
        class_1309 struck = new class_1309(world, 0, 64, 2);
        // Around the struck mob at (0, 64, 2), the hit ones lie 2 blocks off on x and z, or 3
        // above; the spared ones lie 3 below or 5 away on x, besides the attacker and the struck
        // mob itself.
        List<class_1309> hit = List.of(new class_1309(world, 2, 64, 4), new class_1309(world, 0, 67, 2));
        List<class_1309> spared = List.of(player, struck, new class_1309(world, 0, 61, 2), new class_1309(world, 5, 64, 2));
        // A dead mob inside range; the counts below expect the same effects as with only the two
        // live targets.
        new class_1309(world, 1, 64, 2).health = 0.0F;
        // Calls the item's hit hook directly with a fresh stack, the struck mob as target and the
        // player as attacker.
        scythe.method_7873(scythe.method_7854(), struck, player);

        // 20 minus 7.2 leaves 12.8, and 7.2 is the area damage the tooltip reports; the tolerance
        // covers float rounding.
        hit.forEach(entity -> assertEquals(12.8F, entity.health, 1e-4F));
        // Exact 20.0 expects no damage at all on these, the struck mob included.
        spared.forEach(entity -> assertEquals(20.0F, entity.health));
        // Sounds are kept in play order, so field_14588 must come before field_14706.
        assertEquals(List.of(field_14588, field_14706), world.sounds);
        // Totals per particle type, summed over every spawn call by the server world stub.
        assertEquals(Map.of(field_11240, 16, field_11251, 10, field_22246, 12, field_22248, 32), world.particles);
    }

    @Test
    void areaHitWithNobodyNearOnlyMarksTheCentre() {
        class_3218 world = new class_3218();
        scythe.method_7873(scythe.method_7854(), new class_1309(world, 0, 64, 2), new class_1657(world, 0, 64, 0));
        // The sound and the two particle counts match those of the hit above, so they are the part
        // of a hit that does not depend on targets.
        assertEquals(List.of(field_14706), world.sounds);
        assertEquals(Map.of(field_22246, 12, field_22248, 32), world.particles);
    }

    @Test
    void tooltipIsTranslatedAndAdvancedAddsTheDebugLines() {
        List<String> advanced = tooltip(class_1836.ADVANCED);
        List<String> basic = tooltip(class_1836.BASIC);
        // Range and area damage are filled into translated lines, so this also checks the language
        // file that Fabric.start loads.
        assertTrue(advanced.containsAll(List.of("Range: 4.0 blocks", "Area damage: 7.2", "Debug Info:")));
        assertEquals(advanced.subList(0, advanced.indexOf("Debug Info:") - 1), basic);
    }

    private static List<String> tooltip(class_1836 type) {
        List<String> lines = new ArrayList<>();
        // Context and display component are null; each line is kept as its string form, which the
        // class_2561 stub gives as the plain translated text.
        scythe.method_67187(scythe.method_7854(), null, null, text -> lines.add(text.toString()), type);
        return lines;
    }

    @Test
    void swingEffectsPlayOnceEachTimeASwingWithTheScytheStarts() {
        class_3218 world = new class_3218();
        class_1657 player = holding(world, scythe);
        // Ticks at progress 0, 0.5 and 0.8 make one swing, so one sound and one set of particles
        // are expected.
        swing(player, 0.0F, 0.5F, 0.8F);
        assertEquals(List.of(field_14706), world.sounds);
        assertEquals(Map.of(field_22246, 12, field_11237, 6), world.particles);
        // Dropping back to 0 and rising again is a second swing, while the plain item's swing
        // below adds nothing, so two sounds are expected in all.
        swing(player, 0.0F, 0.5F);
        swing(holding(world, new class_1792(new class_1792.class_1793())), 0.5F);
        assertEquals(List.of(field_14706, field_14706), world.sounds);
    }

    @Test
    void nothingHappensOnAClientWorld() {
        // A client world: its flag is true and it has no particle map, so only sounds and health
        // can be checked.
        class_1937 client = new class_1937(true);
        // Stands within hit range of the target below, so any area damage would show on it.
        class_1309 near = new class_1309(client, 1, 64, 2);
        class_1657 player = holding(client, scythe);
        swing(player, 0.5F);
        // The player's main-hand stack serves as the stack, the same one the swing just used.
        scythe.method_7873(player.mainHand, new class_1309(client, 0, 64, 2), player);
        assertEquals(20.0F, near.health);
        assertEquals(List.of(), client.sounds);
    }

    /**
     * A player at the origin whose main hand holds a fresh stack of the item, which the stub's
     * hand lookup returns.
     */
    private static class_1657 holding(class_1937 world, class_1792 item) {
        class_1657 player = new class_1657(world, 0, 64, 0);
        player.mainHand = item.method_7854();
        return player;
    }

    /**
     * Sets the swing progress before each tick, one tick per value and in the given order, which
     * the swing tests rely on.
     */
    private static void swing(class_1657 player, float... progress) {
        for (float each : progress) {
            player.field_6251 = each;
            player.tick();
        }
    }

    @Test
    void clientAssetsShipWithTheItemsName() {
        // The stub falls back to the key itself when no translation is loaded, so a failure shows
        // the raw key.
        assertEquals("Nether Reapstorm Scythe", class_2561.method_43471("item.nether-reapstorm-scythe-hv5vhe4j.alrotra").toString());
        for (String asset : List.of("items/alrotra.json", "models/item/alrotra.json", "textures/item/alrotra.png")) {
            // The asset path is the failure message, so a failure names the file.
            assertNotNull(getClass().getResource("/assets/nether-reapstorm-scythe-hv5vhe4j/" + asset), asset);
        }
    }
}

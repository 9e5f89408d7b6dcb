/*
 * Defines the scythe item and its area attack. The constructor passes the damage and speed
 * constants through method_66333, and method_7886 returns true for every stack. When method_7873
 * runs with a class_1657 attacker whose world has field_9236 false, performAreaDamage hits other
 * entities near the target for 60% of EXTRA_DAMAGE and adds particles and sounds, all before the
 * superclass call. method_67187 builds the tooltip from translation keys and adds literal debug
 * lines when type.method_8035() is true.
 */
package alrotra.item;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9886;

public class NetherReapstormScytheItem extends class_1792 {

    /**
     * Used by method_66333 in the constructor, by the area hit (12.0 × 0.6 = 7.2) and by both
     * tooltip figures, so changing it moves all of them.
     */
    private static final float EXTRA_DAMAGE = 12.0F;
    /**
     * Passed with EXTRA_DAMAGE to method_66333 and shown unchanged as -2.8 in the debug tooltip.
     */
    private static final float ATTACK_SPEED = -2.8F;
    /**
     * Half-width of the search box in x and z, so the box spans 8 units across; its height is
     * fixed separately at 2 below and 4 above the target.
     */
    private static final double AOE_RANGE = 4.0;

    public NetherReapstormScytheItem(class_1792.class_1793 settings) {
        super(settings.method_66333(class_9886.field_52590, EXTRA_DAMAGE, ATTACK_SPEED));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true; // Always glows like it's enchanted
    }

    @Override
    public class_1799 method_7854() {
        return new class_1799(this);
    }

    @Override
    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Use AOE damage with 60% effectiveness
        if (!attacker.method_37908().field_9236 && attacker instanceof class_1657 player) {
            // Area hits land before super.method_7873 runs.
            performAreaDamage(player, target, stack);
        }
        super.method_7873(stack, target, attacker);
    }

    /**
     * AOE damage with 60% effectiveness
     */
    private void performAreaDamage(class_1657 attacker, class_1309 primaryTarget, class_1799 weapon) {
        class_1937 world = attacker.method_37908();
        // One damage source built from the attacker is reused for every area hit.
        class_1282 damageSource = attacker.method_48923().method_48802(attacker);

        // Create AABB around the target for AOE detection
        class_238 searchBox = new class_238(
            primaryTarget.method_23317() - AOE_RANGE,
            primaryTarget.method_23318() - 2.0,
            primaryTarget.method_23321() - AOE_RANGE,
            primaryTarget.method_23317() + AOE_RANGE,
            primaryTarget.method_23318() + 4.0,
            primaryTarget.method_23321() + AOE_RANGE
        );

        // Find all entities within range
        List<class_1309> nearbyEntities = world.method_8390(class_1309.class, searchBox,
            entity -> entity != attacker
                && entity != primaryTarget
                && entity.method_5805());

        // Calculate 60% effectiveness damage for AOE
        float areaDamage = EXTRA_DAMAGE * 0.6f; // 60% of the extra damage for AOE spread

        // The predicate already excluded the attacker and the primary target, so each listed
        // entity takes areaDamage exactly once here.
        for (class_1309 entity : nearbyEntities) {
            // Apply damage
            if (world instanceof class_3218 serverWorld) {
                // method_64397 takes the class_3218 world, which is why damage sits inside the
                // cast check; on any other world the loop finds entities but changes nothing.
                entity.method_64397(serverWorld, damageSource, areaDamage);

                // Add particle effects for each hit
                serverWorld.method_65096(
                    class_2398.field_11240,
                    entity.method_23317(),
                    entity.method_23318() + entity.method_17682() / 2.0F,
                    entity.method_23321(),
                    8,
                    0.3, 0.3, 0.3,
                    0.05
                );

                // Second burst at the same mid-height point (y plus half of method_17682), with
                // fewer particles, a tighter spread and a lower speed.
                serverWorld.method_65096(
                    class_2398.field_11251,
                    entity.method_23317(),
                    entity.method_23318() + entity.method_17682() / 2.0F,
                    entity.method_23321(),
                    5,
                    0.2, 0.2, 0.2,
                    0.02
                );
            }
        }

        // Play sound effect on successful hits
        if (nearbyEntities.size() > 0) {
            // Plays only when at least one other entity was found; the final sound below plays on
            // every call.
            world.method_43128(
                null,
                attacker.method_23317(),
                attacker.method_23318(),
                attacker.method_23321(),
                class_3417.field_14588,
                class_3419.field_15248,
                0.8F,
                1.2F
            );
        }

        // Add visual effect at the primary target to show it's the center
        if (world instanceof class_3218 serverWorld) {
            // This centre burst plays even when no other entity was in range.
            serverWorld.method_65096(
                class_2398.field_22246,
                primaryTarget.method_23317(),
                primaryTarget.method_23318() + primaryTarget.method_17682() / 2.0F,
                primaryTarget.method_23321(),
                12,
                0.5, 0.5, 0.5,
                0.1
            );

            // Create a circle effect around the primary target to show range
            for (int i = 0; i < 16; i++) {
                // Sixteen angles π/8 apart; for example i = 4 gives π/2, so that point lies on the
                // +z side of the target.
                double angle = i * Math.PI * 2.0 / 16.0;
                // Radius is 0.7 × 4.0 = 2.8, inside the 4.0 half-width of the real search box; i =
                // 0 puts the point at x + 2.8 with z unchanged.
                double x = primaryTarget.method_23317() + Math.cos(angle) * AOE_RANGE * 0.7;
                double z = primaryTarget.method_23321() + Math.sin(angle) * AOE_RANGE * 0.7;

                serverWorld.method_65096(
                    class_2398.field_22248,
                    x,
                    primaryTarget.method_23318() + 0.1,
                    z,
                    2,
                    0.1, 0.1, 0.1,
                    0.02
                );
            }
        }

        // Play extra sound effect for the AOE trigger
        world.method_43128(
            null,
            attacker.method_23317(),
            attacker.method_23318(),
            attacker.method_23321(),
            class_3417.field_14706,
            class_3419.field_15248,
            1.0F,
            0.8F
        );

    }

    /**
     * Emits lines in a fixed order: description, AOE line, blank, details, range, area damage,
     * effects, blank, lore, then the debug block. Only the range and area-damage keys take an
     * argument.
     */
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        // Main description
        textConsumer.accept(class_2561.method_43471("item.nether-reapstorm-scythe-hv5vhe4j.alrotra.tooltip")
            .method_27695(class_124.field_1061, class_124.field_1056));

        // AOE Effect explanation
        textConsumer.accept(class_2561.method_43471("item.nether-reapstorm-scythe-hv5vhe4j.alrotra.tooltip.aoe")
            .method_27695(class_124.field_1065, class_124.field_1067));

        textConsumer.accept(class_2561.method_43470(""));

        // Detailed stats
        textConsumer.accept(class_2561.method_43471("item.nether-reapstorm-scythe-hv5vhe4j.alrotra.tooltip.details")
            .method_27692(class_124.field_1054));
        // %.1f gives one decimal place using the default locale, so the separator may be a comma.
        textConsumer.accept(class_2561.method_43469("item.nether-reapstorm-scythe-hv5vhe4j.alrotra.tooltip.range", String.format("%.1f", AOE_RANGE))
            .method_27692(class_124.field_1080));
        // Recomputes 12.0 × 0.6 = 7.2 here instead of sharing performAreaDamage's local, so both
        // places must keep the same 0.6 factor.
        textConsumer.accept(class_2561.method_43469("item.nether-reapstorm-scythe-hv5vhe4j.alrotra.tooltip.area_damage", String.format("%.1f", EXTRA_DAMAGE * 0.6f))
            .method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43471("item.nether-reapstorm-scythe-hv5vhe4j.alrotra.tooltip.effects")
            .method_27692(class_124.field_1079));

        textConsumer.accept(class_2561.method_43470(""));

        // Lore
        textConsumer.accept(class_2561.method_43471("item.nether-reapstorm-scythe-hv5vhe4j.alrotra.tooltip.lore")
            .method_27695(class_124.field_1063, class_124.field_1056));

        // Debug info if advanced tooltips are enabled
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43470(""));
            textConsumer.accept(class_2561.method_43470("Debug Info:").method_27692(class_124.field_1075));
            // Literal, untranslated text; 4.0 + 12.0 is added before concatenation, giving "16.0".
            textConsumer.accept(class_2561.method_43470("Primary Damage: " + (4.0 + EXTRA_DAMAGE) + " ♥").method_27692(class_124.field_1062));
            textConsumer.accept(class_2561.method_43470("Attack Speed: " + ATTACK_SPEED).method_27692(class_124.field_1062));
            // This 60% is fixed text, separate from the 0.6f factor used for damage.
            textConsumer.accept(class_2561.method_43470("AOE Multiplier: 60%").method_27692(class_124.field_1062));
        }
    }
}

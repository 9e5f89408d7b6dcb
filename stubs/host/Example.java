// The start: loads the mod, then one swing and one hit on a server world, and the tooltip.
package host;

import alrotra.NetherReapstormScythe;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1836;
import net.minecraft.class_3218;
import net.minecraft.class_7706;

public final class Example {
    public static void main(String[] args) throws Exception {
        Fabric.start();
        System.out.println("Combat tab: " + ItemGroupEvents.entries(class_7706.field_40202));

        class_3218 world = new class_3218();
        class_1792 scythe = NetherReapstormScythe.NetherReapstormScythe_ITEM;
        class_1657 player = new class_1657(world, 0, 64, 0);
        player.mainHand = scythe.method_7854();
        class_1309 struck = new class_1309(world, 0, 64, 2);
        class_1309 near = new class_1309(world, 2, 64, 4);
        class_1309 far = new class_1309(world, 9, 64, 2);

        player.field_6251 = 0.5F;
        player.tick();
        System.out.println("Swing: " + world.sounds + " " + world.particles);
        world.sounds.clear();
        world.particles.clear();

        scythe.method_7873(player.mainHand, struck, player);
        System.out.printf("Hit: health of struck %.1f, near %.1f, far %.1f%n", struck.health, near.health, far.health);
        System.out.println("Hit: " + world.sounds + " " + world.particles);
        scythe.method_67187(player.mainHand, null, null, System.out::println, class_1836.ADVANCED);
    }
}

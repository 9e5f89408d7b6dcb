// Stand-in for Minecraft's ServerWorld: counts the particles spawned in it.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_3218 extends class_1937 {
    public final Map<class_2398, Integer> particles = new EnumMap<>(class_2398.class);

    public class_3218() {
        super(false);
    }

    public void method_65096(class_2398 type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.merge(type, count, Integer::sum);
    }
}

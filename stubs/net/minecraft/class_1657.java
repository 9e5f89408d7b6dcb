// Stand-in for Minecraft's PlayerEntity: host.Fabric weaves the mod's Mixin into its tick.
package net.minecraft;

public class class_1657 extends class_1309 {
    public class_1657(class_1937 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    /**
     * Empty, unlike Minecraft's player tick; only the woven handler runs.
     */
    public void tick() {
    }
}

// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public class class_1309 {
    private final class_1937 world;
    private final double x, y, z;
    public float health = 20.0F;
    public float field_6251;
    public class_1799 mainHand = new class_1799(null);

    public class_1309(class_1937 world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        world.entities.add(this);
    }

    public class_1937 method_37908() {
        return world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    /**
     * Yaw is fixed at 0, whatever way the entity faces.
     */
    public float method_36454() {
        return 0.0F;
    }

    public float method_17682() {
        return 1.8F;
    }

    public class_4050 method_18376() {
        return class_4050.STANDING;
    }

    public float method_18381(class_4050 pose) {
        return 1.62F;
    }

    public boolean method_5805() {
        return health > 0.0F;
    }

    /**
     * Takes the whole amount off health, with no armour, invulnerability or death handling as in
     * the game.
     */
    public void method_64397(class_3218 world, class_1282 source, float amount) {
        health -= amount;
    }

    public class_8109 method_48923() {
        return new class_8109();
    }

    public class_1799 method_5998(class_1268 hand) {
        return mainHand;
    }
}

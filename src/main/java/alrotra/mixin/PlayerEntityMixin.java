package alrotra.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import alrotra.NetherReapstormScythe;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The swing state is kept per player instance, so each player's swing is edge-detected separately.
 */
@Mixin(class_1657.class)
public class PlayerEntityMixin {

    private boolean nether_reapstorm_scythe$wasSwinging = false;

    @Inject(method = "tick", at = @At("HEAD"))
    private void nether_reapstorm_scythe$onPlayerTick(CallbackInfo ci) {
        // Effects fire once when the field_6251 value rises from zero to positive. A swing that
        // stays positive across ticks does not retrigger until the value returns to zero.
        class_1657 player = (class_1657) (Object) this;

        // Check if the player is currently swinging
        boolean isSwinging = player.field_6251 > 0.0F;

        // Only trigger effect when starting a new swing (transition from not swinging to swinging)
        if (isSwinging && !nether_reapstorm_scythe$wasSwinging) {
            // Check if the player is holding the scythe
            class_1799 mainHand = player.method_5998(class_1268.field_5808);
            // The swing state is updated even when the item or side check fails, so switching to
            // the scythe mid-swing fires nothing.
            if (!player.method_37908().field_9236 &&
                mainHand.method_7909() == NetherReapstormScythe.NetherReapstormScythe_ITEM) {

                // Create the swing particles and sound
                createSwingEffects(player);
            }
        }

        // Update the tracking variable
        this.nether_reapstorm_scythe$wasSwinging = isSwinging;
    }

    /**
     * Creates particle and sound effects when swinging the scythe
     */
    private void createSwingEffects(class_1657 player) {
        // Only a server-world player gets effects; otherwise this does nothing.
        if (player.method_37908() instanceof class_3218 serverWorld) {
            // Position just below the player's eyes
            double playerX = player.method_23317();
            // The arc is centred 0.3 below eye height.
            double playerY = player.method_23318() + player.method_18381(player.method_18376()) - 0.3;
            double playerZ = player.method_23321();

            // Get player's facing direction
            float yaw = player.method_36454();
            // At yaw 0 the facing vector is (0, 1), along +Z; at yaw 90 it is (-1, 0).
            double facingX = -Math.sin(Math.toRadians(yaw));
            double facingZ = Math.cos(Math.toRadians(yaw));

            // Create particles in a sweep arc in front of the player
            for (int i = 0; i < 12; i++) {
                // Steps are 7.5° apart, so the arc is not symmetric about the facing direction.
                double angle = (i - 6) * Math.PI / 24.0; // Arc from -45° to +37.5°
                // The distance cycles through 1.5, 1.8 and 2.1 blocks.
                double distance = 1.5 + (i % 3) * 0.3;

                // Calculate particle position in an arc
                double cos = Math.cos(angle);
                double sin = Math.sin(angle);
                // This rotates the facing vector by angle around the vertical axis.
                double x = playerX + (facingX * cos - facingZ * sin) * distance;
                double z = playerZ + (facingX * sin + facingZ * cos) * distance;
                // The height rises and falls by up to 0.2 in one full sine wave across the 12
                // steps.
                double y = playerY + Math.sin(i * Math.PI / 6.0) * 0.2;

                // Primary arc particles
                serverWorld.method_65096(
                    class_2398.field_22246,
                    x, y, z,
                    1,
                    0.1, 0.1, 0.1,
                    0.02
                );

                // Secondary particles on every other step for a more visible effect
                if (i % 2 == 0) {
                    // Even steps only, so 6 secondary particles.
                    serverWorld.method_65096(
                        class_2398.field_11237,
                        x, y, z,
                        1,
                        0.05, 0.05, 0.05,
                        0.01
                    );
                }
            }

            // Swing sound
            player.method_37908().method_43128(
                null,
                playerX, playerY, playerZ,
                class_3417.field_14706,
                class_3419.field_15248,
                0.3F,
                1.4F
            );
        }
    }
}

// Stand-in for Mixin's @Mixin (host.Fabric weaves it).
package org.spongepowered.asm.mixin;

public @interface Mixin {
    Class<?> value();
}

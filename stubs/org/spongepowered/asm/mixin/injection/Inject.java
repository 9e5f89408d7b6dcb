// Stand-in for Mixin's @Inject (host.Fabric weaves it).
package org.spongepowered.asm.mixin.injection;

public @interface Inject {
    String method();

    At at();
}

// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

public enum class_3417 { field_14706, field_14588 }

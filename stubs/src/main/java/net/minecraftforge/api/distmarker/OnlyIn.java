// Stand-in for Minecraft/Forge (not the real host): marks a class as belonging to one side.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
  Dist value();
}

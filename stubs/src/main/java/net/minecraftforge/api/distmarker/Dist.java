// Stand-in for Minecraft/Forge (not the real host): the side a class belongs to.
package net.minecraftforge.api.distmarker;

public enum Dist {
  CLIENT
}

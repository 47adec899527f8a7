// Stand-in for Minecraft/Forge (not the real host): there is no narrator, so this only marks a type.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
}

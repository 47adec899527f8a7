// Stand-in for Minecraft/Forge (not the real host): draws nothing; each text draw is printed as a
// frame line of the driver (net.minecraft.client.main.Main).
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public class Font {
  public void m_92889_(PoseStack poseStack, Component text, float x, float y, int color) {
    System.out.printf("text \"%s\" %d %d #%06x%n", text.getString(), (int) x, (int) y, color & 0xFFFFFF);
  }
}

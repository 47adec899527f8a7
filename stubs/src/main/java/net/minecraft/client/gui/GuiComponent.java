// Stand-in for Minecraft/Forge (not the real host): nothing is rendered, so scissoring does nothing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public class GuiComponent {
  public static void m_239260_(int left, int top, int right, int bottom) {
  }

  public static void m_240060_() {
  }

  public static void m_93243_(PoseStack poseStack, Font font, Component text, int x, int y, int color) {
    font.m_92889_(poseStack, text, x, y, color);
  }
}

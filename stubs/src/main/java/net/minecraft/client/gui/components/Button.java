// Stand-in for Minecraft/Forge (not the real host): a button; drawing prints its frame line.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
  private final OnPress onPress;

  public Button(int x, int y, int width, int height, Component message, OnPress onPress) {
    super(x, y, width, height, message);
    this.onPress = onPress;
  }

  public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
    System.out.printf("button \"%s\" %d %d %d %s #%06x%n", message.getString(), f_93620_, f_93621_, width,
        f_93623_ ? "active" : "inactive", getFGColor() & 0xFFFFFF);
  }

  public boolean m_6375_(double mouseX, double mouseY, int button) {
    if (!f_93623_ || button != 0 || !m_5953_(mouseX, mouseY)) return false;
    // No click sound plays here, unlike the real button.
    onPress.onPress(this);
    return true;
  }

  public interface OnPress {
    void onPress(Button button);
  }
}

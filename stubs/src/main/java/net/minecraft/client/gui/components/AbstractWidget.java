// Stand-in for Minecraft/Forge (not the real host): a rectangle with a label, an active flag and
// Forge's foreground colour.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements GuiEventListener, NarratableEntry {
  private static final int UNSET_FG_COLOR = -1;
  public int f_93620_;
  public int f_93621_;
  protected int width;
  protected final int height;
  public boolean f_93623_ = true;
  protected Component message;
  private int fgColor = UNSET_FG_COLOR;

  protected AbstractWidget(int x, int y, int width, int height, Component message) {
    this.f_93620_ = x;
    this.f_93621_ = y;
    this.width = width;
    this.height = height;
    this.message = message;
  }

  public abstract void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick);

  public int m_5711_() {
    return width;
  }

  public void m_93674_(int width) {
    this.width = width;
  }

  public void m_93666_(Component message) {
    this.message = message;
  }

  public void setFGColor(int color) {
    this.fgColor = color;
  }

  public int getFGColor() {
    return fgColor != UNSET_FG_COLOR ? fgColor : f_93623_ ? 0xFFFFFF : 0xA0A0A0;
  }

  /**
   * The active flag is ignored here, while the real widget's hit test also requires it to be
   * active and visible.
   */
  public boolean m_5953_(double mouseX, double mouseY) {
    return mouseX >= f_93620_ && mouseY >= f_93621_ && mouseX < f_93620_ + width && mouseY < f_93621_ + height;
  }
}

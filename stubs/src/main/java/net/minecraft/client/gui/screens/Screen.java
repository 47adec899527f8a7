// Stand-in for Minecraft/Forge (not the real host): a screen of widgets; init clears them and
// builds them again; Escape closes it.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.Nullable;

public abstract class Screen implements ContainerEventHandler {
  protected Minecraft f_96541_;
  protected Font f_96547_;
  public int f_96543_;
  public int f_96544_;
  private final List<GuiEventListener> children = new ArrayList<>();
  private final List<AbstractWidget> renderables = new ArrayList<>();
  @Nullable
  private GuiEventListener focused;

  /** The stand-in shows no titles. */
  protected Screen(Component title) {
  }

  public void m_6575_(Minecraft minecraft, int width, int height) {
    this.f_96541_ = minecraft;
    this.f_96547_ = minecraft.f_91062_;
    this.f_96543_ = width;
    this.f_96544_ = height;
    children.clear();
    renderables.clear();
    focused = null;
    // No Forge init events are posted around this call, unlike the real screen.
    m_7856_();
  }

  protected void m_7856_() {
  }

  protected <T extends GuiEventListener> T m_7787_(T widget) {
    children.add(widget);
    return widget;
  }

  protected <T extends AbstractWidget> T m_142416_(T widget) {
    renderables.add(widget);
    return m_7787_(widget);
  }

  public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
    for (AbstractWidget widget : renderables)
      widget.m_6305_(poseStack, mouseX, mouseY, partialTick);
  }

  public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
    // There is no shouldCloseOnEsc check and no tab focus cycling here, unlike the real screen.
    if (keyCode == 256) {
      m_7379_();
      return true;
    }
    return ContainerEventHandler.super.m_7933_(keyCode, scanCode, modifiers);
  }

  public void m_7379_() {
    f_96541_.m_91152_(null);
  }

  public Minecraft getMinecraft() {
    return f_96541_;
  }

  public List<GuiEventListener> m_6702_() {
    return children;
  }

  @Nullable
  public GuiEventListener m_7222_() {
    return focused;
  }

  public void m_7522_(@Nullable GuiEventListener focused) {
    this.focused = focused;
  }
}

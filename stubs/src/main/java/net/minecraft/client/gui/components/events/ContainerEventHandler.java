// Stand-in for Minecraft/Forge (not the real host): a listener with children. Clicks and releases
// go to the first child that takes them, which gets the focus; keys and typed characters go to the
// focused child; scrolling goes to the child under the mouse.
package net.minecraft.client.gui.components.events;

import java.util.List;
import java.util.Optional;

import org.jetbrains.annotations.Nullable;

public interface ContainerEventHandler extends GuiEventListener {
  List<? extends GuiEventListener> m_6702_();

  @Nullable
  GuiEventListener m_7222_();

  void m_7522_(@Nullable GuiEventListener focused);

  default Optional<GuiEventListener> m_94729_(double mouseX, double mouseY) {
    for (GuiEventListener child : m_6702_())
      if (child.m_5953_(mouseX, mouseY))
        return Optional.of(child);
    return Optional.empty();
  }

  default boolean m_6375_(double mouseX, double mouseY, int button) {
    for (GuiEventListener child : m_6702_()) {
      if (child.m_6375_(mouseX, mouseY, button)) {
        m_7522_(child);
        return true;
      }
    }
    return false;
  }

  default boolean m_6348_(double mouseX, double mouseY, int button) {
    for (GuiEventListener child : m_6702_())
      if (child.m_6348_(mouseX, mouseY, button))
        return true;
    return false;
  }

  default boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
    return m_7222_() != null && m_7222_().m_7979_(mouseX, mouseY, button, dragX, dragY);
  }

  default boolean m_6050_(double mouseX, double mouseY, double delta) {
    return m_94729_(mouseX, mouseY).filter(child -> child.m_6050_(mouseX, mouseY, delta)).isPresent();
  }

  default boolean m_7933_(int keyCode, int scanCode, int modifiers) {
    return m_7222_() != null && m_7222_().m_7933_(keyCode, scanCode, modifiers);
  }

  default boolean m_7920_(int keyCode, int scanCode, int modifiers) {
    return m_7222_() != null && m_7222_().m_7920_(keyCode, scanCode, modifiers);
  }

  default boolean m_5534_(char codePoint, int modifiers) {
    return m_7222_() != null && m_7222_().m_5534_(codePoint, modifiers);
  }

  default void m_94718_(@Nullable GuiEventListener listener) {
    m_7522_(listener);
  }

  default void m_94725_(@Nullable GuiEventListener listener) {
    m_7522_(listener);
  }
}

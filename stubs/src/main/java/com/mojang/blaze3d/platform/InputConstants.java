// Stand-in for Minecraft/Forge (not the real host): keyboard keys by name, no real input.
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.network.chat.Component;

public class InputConstants {
  private static final Map<String, Key> KEYS = new HashMap<>();
  public static final Key f_84822_ = m_84851_("key.keyboard.unknown");

  /** GLFW codes: letters and digits are their upper-case ASCII codes, 32 is space; others are unknown. */
  public static Key m_84827_(int keyCode, int scanCode) {
    if (keyCode == 32) return m_84851_("key.keyboard.space");
    if (keyCode >= '0' && keyCode <= '9' || keyCode >= 'A' && keyCode <= 'Z')
      return m_84851_("key.keyboard." + Character.toLowerCase((char) keyCode));
    return f_84822_;
  }

  /** One Key per name, so keys compare by identity. */
  public static Key m_84851_(String name) {
    return KEYS.computeIfAbsent(name, Key::new);
  }

  public static final class Key {
    private final String name;

    private Key(String name) {
      this.name = name;
    }

    public String m_84874_() {
      return name;
    }

    public Component m_84875_() {
      return Component.m_237113_(name.substring(name.lastIndexOf('.') + 1).toUpperCase(Locale.ROOT));
    }
  }
}

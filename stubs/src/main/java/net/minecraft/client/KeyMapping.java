// Stand-in for Minecraft/Forge (not the real host): a named key binding in a category.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.network.chat.Component;

public class KeyMapping implements Comparable<KeyMapping> {
  private final String name;
  private final String category;
  private final InputConstants.Key defaultKey;
  private InputConstants.Key key;

  public KeyMapping(String name, int keyCode, String category) {
    this.name = name;
    this.category = category;
    this.defaultKey = InputConstants.m_84827_(keyCode, 0);
    this.key = defaultKey;
  }

  /** The real host rebuilds its key lookup here; the stand-in has none to rebuild. */
  public static void m_90854_() {
  }

  public String m_90858_() {
    return category;
  }

  public String m_90860_() {
    return name;
  }

  public InputConstants.Key m_90861_() {
    return defaultKey;
  }

  public InputConstants.Key getKey() {
    return key;
  }

  public void m_90848_(InputConstants.Key key) {
    this.key = key;
  }

  public void setToDefault() {
    this.key = defaultKey;
  }

  public boolean m_90862_() {
    return key == InputConstants.f_84822_;
  }

  public Component m_90863_() {
    return key.m_84875_();
  }

  public boolean m_90864_() {
    return key == defaultKey;
  }

  public int compareTo(KeyMapping other) {
    int byCategory = category.compareTo(other.category);
    return byCategory != 0 ? byCategory : name.compareTo(other.name);
  }
}

package com.gmail.rawlxxxviii.visual_keybinder.util;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;

public class KeyUtil {
  /**
   * The mapping is bound and another mapping holds the same key.
   */
  public static boolean hasConflict(KeyMapping[] all, KeyMapping k) {
    return !k.m_90862_() && isHeldByAnother(all, k, k.getKey());
  }

  /**
   * The mapping is not at its default, and another mapping holds its (bound) default key, so a
   * reset would clash.
   */
  public static boolean hasDefaultConflict(KeyMapping[] all, KeyMapping k) {
    return !k.m_90864_() && k.m_90861_() != InputConstants.f_84822_ && isHeldByAnother(all, k, k.m_90861_());
  }

  private static boolean isHeldByAnother(KeyMapping[] all, KeyMapping k, InputConstants.Key key) {
    for (KeyMapping other : all)
      if (other != k && other.getKey().equals(key))
        return true;
    return false;
  }
}

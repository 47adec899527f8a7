/*
 * Checks KeyUtil's two conflict tests on two mappings that start at their defaults, space and T.
 */
package com.gmail.rawlxxxviii.visual_keybinder.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;

import org.junit.jupiter.api.Test;

class KeyUtilTest {
  private final KeyMapping jump = new KeyMapping("key.jump", ' ', "key.categories.movement");
  private final KeyMapping chat = new KeyMapping("key.chat", 'T', "key.categories.multiplayer");
  /**
   * JUnit makes a new instance per test, so each test starts from defaults.
   */
  private final KeyMapping[] all = {jump, chat};

  @Test
  void conflictNeedsABoundKeyHeldByAnotherMapping() {
    assertFalse(KeyUtil.hasConflict(all, jump));
    // A mapping never conflicts with itself.
    assertFalse(KeyUtil.hasConflict(new KeyMapping[] {jump}, jump));
    jump.m_90848_(chat.getKey());
    assertTrue(KeyUtil.hasConflict(all, jump));
    jump.m_90848_(InputConstants.f_84822_);
    chat.m_90848_(InputConstants.f_84822_);
    // Both unknown: same key, but unbound mappings never conflict.
    assertFalse(KeyUtil.hasConflict(all, jump));
  }

  @Test
  void defaultConflictNeedsAChangedMappingWhoseDefaultAnotherHolds() {
    chat.m_90848_(jump.getKey());
    // jump is still at its default, so there is no default conflict.
    assertFalse(KeyUtil.hasDefaultConflict(all, jump));
    jump.m_90848_(InputConstants.m_84851_("key.keyboard.j"));
    // jump holds J and its default space is held by chat.
    assertTrue(KeyUtil.hasDefaultConflict(all, jump));
    chat.setToDefault();
    assertFalse(KeyUtil.hasDefaultConflict(all, jump));
  }
}

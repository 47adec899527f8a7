// Stand-in for Minecraft/Forge (not the real host): the game's default key mappings, kept in memory.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class Options {
  public final KeyMapping[] f_92059_ = {
      new KeyMapping("key.forward", 'W', "key.categories.movement"),
      new KeyMapping("key.left", 'A', "key.categories.movement"),
      new KeyMapping("key.back", 'S', "key.categories.movement"),
      new KeyMapping("key.right", 'D', "key.categories.movement"),
      new KeyMapping("key.jump", ' ', "key.categories.movement"),
      new KeyMapping("key.inventory", 'E', "key.categories.inventory"),
      new KeyMapping("key.drop", 'Q', "key.categories.inventory"),
      new KeyMapping("key.chat", 'T', "key.categories.multiplayer")
  };

  /**
   * Only sets the key; the game's Options also saves the options file here.
   */
  public void m_92159_(KeyMapping keyMapping, InputConstants.Key key) {
    keyMapping.m_90848_(key);
  }
}

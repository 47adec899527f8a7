// Stand-in for Minecraft/Forge (not the real host): text only; there are no language files, so a
// translatable component's text is its key.
package net.minecraft.network.chat;

public interface Component {
  String getString();

  static MutableComponent m_237113_(String text) {
    return new MutableComponent(text);
  }

  static MutableComponent m_237115_(String key) {
    return new MutableComponent(key);
  }
}

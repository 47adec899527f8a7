// Stand-in for Minecraft/Forge (not the real host): a component whose text can be appended to.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
  private final StringBuilder text;

  MutableComponent(String text) {
    this.text = new StringBuilder(text);
  }

  public MutableComponent m_130946_(String more) {
    text.append(more);
    return this;
  }

  public String getString() {
    return text.toString();
  }
}

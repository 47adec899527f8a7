// Stand-in for Minecraft/Forge (not the real host): a one-line text field; a click inside focuses
// it, a click outside unfocuses it; drawing prints its frame line.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
  private String value = "";
  private boolean focused;
  private Consumer<String> responder = value -> {};

  public EditBox(Font font, int x, int y, int width, int height, Component message) {
    super(x, y, width, height, message);
  }

  public void m_94151_(Consumer<String> responder) {
    this.responder = responder;
  }

  public String m_94155_() {
    return value;
  }

  public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
    System.out.printf("field \"%s\" %d %d %d%n", value, f_93620_, f_93621_, width);
  }

  public boolean m_6375_(double mouseX, double mouseY, int button) {
    focused = m_5953_(mouseX, mouseY);
    return focused;
  }

  public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
    if (!focused || keyCode != 259) return false;
    if (!value.isEmpty()) setValue(value.substring(0, value.length() - 1));
    return true;
  }

  public boolean m_5534_(char codePoint, int modifiers) {
    if (!focused) return false;
    // Any character is appended at the end with no length limit, while the real field filters
    // characters, inserts at the cursor and caps its length.
    setValue(value + codePoint);
    return true;
  }

  private void setValue(String value) {
    this.value = value;
    responder.accept(value);
  }
}

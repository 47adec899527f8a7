// Stand-in for Minecraft/Forge (not the real host): a scrolling list of rows. Render draws the rows
// that fit between top and bottom; a click or release goes to the row under the mouse.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;

import org.jetbrains.annotations.Nullable;

public abstract class ContainerObjectSelectionList<E extends ContainerObjectSelectionList.Entry<E>> implements ContainerEventHandler {
  protected final Minecraft f_93386_;
  protected final int itemHeight;
  protected int f_93388_;
  protected int f_93389_;
  protected int top;
  protected int bottom;
  protected int f_93393_;
  protected int f_93392_;
  private final List<E> children = new ArrayList<>();
  private double scrollAmount;
  @Nullable
  private GuiEventListener focused;

  public ContainerObjectSelectionList(Minecraft minecraft, int width, int height, int top, int bottom, int itemHeight) {
    this.f_93386_ = minecraft;
    this.f_93388_ = width;
    this.f_93389_ = height;
    this.top = top;
    this.bottom = bottom;
    this.itemHeight = itemHeight;
    this.f_93393_ = 0;
    this.f_93392_ = width;
  }

  /** A drawing flag of the real host; the stand-in draws no background or header either way. */
  public void m_93496_(boolean value) {
  }

  public int getLeft() {
    return f_93393_;
  }

  public int getRight() {
    return f_93392_;
  }

  public int getTop() {
    return top;
  }

  public int getBottom() {
    return bottom;
  }

  public int getWidth() {
    return f_93388_;
  }

  public List<E> m_6702_() {
    return children;
  }

  protected void m_93516_() {
    children.clear();
    focused = null;
  }

  protected int m_7085_(E entry) {
    children.add(entry);
    return children.size() - 1;
  }

  public double m_93517_() {
    return scrollAmount;
  }

  public void m_93410_(double amount) {
    int maxScroll = Math.max(0, children.size() * itemHeight + 4 - (bottom - top));
    scrollAmount = Math.max(0, Math.min(maxScroll, amount));
  }

  public int m_5759_() {
    return 220;
  }

  public int m_5747_() {
    return f_93393_ + f_93388_ / 2 - m_5759_() / 2 + 2;
  }

  protected int m_7610_(int index) {
    return top + 4 - (int) scrollAmount + index * itemHeight;
  }

  public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
    for (int i = 0; i < children.size(); i++) {
      int rowTop = m_7610_(i);
      // Only rows lying wholly between top and bottom are drawn, while the real list also draws
      // partly visible rows, clipped to its bounds.
      if (rowTop >= top && rowTop + itemHeight <= bottom)
        children.get(i).m_6311_(poseStack, i, rowTop, m_5747_(), m_5759_(), itemHeight - 4, mouseX, mouseY,
            entryAt(mouseX, mouseY) == children.get(i), partialTick);
    }
  }

  @Nullable
  private E entryAt(double mouseX, double mouseY) {
    // Any point inside the list's bounds counts, while the real list also requires the point to
    // lie within the row's width and left of the scrollbar.
    if (!m_5953_(mouseX, mouseY)) return null;
    int index = (int) Math.floor((mouseY - top - 4 + scrollAmount) / itemHeight);
    return index >= 0 && index < children.size() ? children.get(index) : null;
  }

  public boolean m_5953_(double mouseX, double mouseY) {
    return mouseY >= top && mouseY <= bottom && mouseX >= f_93393_ && mouseX <= f_93392_;
  }

  public boolean m_6375_(double mouseX, double mouseY, int button) {
    E entry = entryAt(mouseX, mouseY);
    if (entry == null || !entry.m_6375_(mouseX, mouseY, button)) return false;
    m_7522_(entry);
    return true;
  }

  /**
   * The release goes to the row under the mouse, while the real list passes it to the focused row
   * and returns false.
   */
  public boolean m_6348_(double mouseX, double mouseY, int button) {
    E entry = entryAt(mouseX, mouseY);
    return entry != null && entry.m_6348_(mouseX, mouseY, button);
  }

  public boolean m_6050_(double mouseX, double mouseY, double delta) {
    m_93410_(scrollAmount - delta * itemHeight / 2);
    return true;
  }

  @Nullable
  public GuiEventListener m_7222_() {
    return focused;
  }

  public void m_7522_(@Nullable GuiEventListener focused) {
    this.focused = focused;
  }

  public abstract static class Entry<E extends Entry<E>> implements ContainerEventHandler {
    @Nullable
    private GuiEventListener focused;

    public abstract void m_6311_(PoseStack poseStack, int index, int top, int left, int width, int height,
        int mouseX, int mouseY, boolean isMouseOver, float partialTick);

    @Nullable
    public GuiEventListener m_7222_() {
      return focused;
    }

    public void m_7522_(@Nullable GuiEventListener focused) {
      this.focused = focused;
    }
  }
}

/*
 * Builds a scrolling list of key mappings from the game options, grouped by category and narrowed
 * by two case-insensitive text filters. The constructor, each filter setter and onBindingsUpdated
 * run buildEntries. It sorts a copy of all mappings and groups them by category. For each category
 * it shows, it emits a CategoryEntry, the matching KeyEntry rows and a blank EmptyEntry; if
 * nothing is shown, it emits one "No results" TitleEntry instead. Each KeyEntry's change button
 * hands its mapping to the parent screen, and its reset button restores the default and notifies
 * that screen. Conflict flags are fixed per rebuild and computed against the full, unfiltered
 * mapping list.
 */
package com.gmail.rawlxxxviii.visual_keybinder.ui_list;

import com.gmail.rawlxxxviii.visual_keybinder.screen.AlternativeKeybindScreen;
import com.gmail.rawlxxxviii.visual_keybinder.util.KeyUtil;
import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.apache.commons.lang3.ArrayUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DefaultKeyBindsList extends ContainerObjectSelectionList<DefaultKeyBindsList.Entry> {
  /**
   * Used by every KeyEntry button, so it must be set before buildEntries first runs.
   */
  private final AlternativeKeybindScreen parentScreen;
  protected final Options options;
  /**
   * An empty filter disables that filter; buildEntries checks isEmpty before matching.
   */
  private String categoryFilter = "";
  private String keyMappingFilter = "";

  public DefaultKeyBindsList(AlternativeKeybindScreen parentScreen, Minecraft pMinecraft, Options options, int pLeft, int pTop, int pWidth, int pHeight) {
    // The fifth argument is the bottom edge, derived as top plus height; for example, top 30 and
    // height 200 give 230. Each row is 20 high.
    super(pMinecraft, pWidth, pHeight, pTop, pHeight + pTop, 20);
    this.parentScreen = parentScreen;
    this.options = options;
    this.m_93496_(false);
    this.f_93393_ = pLeft;
    // Depends on f_93393_ having just been set to pLeft, so it ends pWidth to the right of the
    // left edge; for example, left 10 and width 300 give 310.
    this.f_93392_ = pWidth + this.f_93393_;
    // Runs last because the KeyEntry buttons it creates capture parentScreen and options.
    buildEntries();
  }

  /**
   * Each change rebuilds the whole list at once, so the shown rows never lag behind the filter
   * text.
   */
  public void setCategoryFilter(String value) {
    this.categoryFilter = value;
    buildEntries();
  }

  public void setKeyMappingFilter(String value) {
    this.keyMappingFilter = value;
    buildEntries();
  }

  /**
   * Case-insensitive substring test, for example "Jump" against "UM" matches via "jump" and "um".
   * An empty filter always matches, because every string contains "".
   */
  private boolean isFilterMatch(String text, String filter) {
    return text.toLowerCase().contains(filter.toLowerCase());
  }

  /**
   * Returns false for an empty list and stops at the first text that matches.
   */
  private boolean hasFilterMatch(List<String> texts, String filter) {
    for(String text : texts)
      if(isFilterMatch(text, filter))
        return true;
    return false;
  }

  private void buildEntries() {
    this.m_93516_();

    // Sorts a clone so the options array keeps its own order; Arrays.sort relies on KeyMapping's
    // natural ordering.
    KeyMapping[] allMappings = ArrayUtils.clone(options.f_92059_);
    Arrays.sort(allMappings);

    // Group by category, keeping the sorted order
    Map<String, List<KeyMapping>> categories = new LinkedHashMap<>();

    for(KeyMapping keybinding : allMappings) {
      String category = keybinding.m_90858_();
      // LinkedHashMap keeps categories in first-seen order, which follows the sorted mapping
      // order, and each category's list stays sorted too.
      if (!categories.containsKey(category)) {
        categories.put(category, new ArrayList<>());
      }
      categories.get(category).add(keybinding);
    }

    // The category filter is tested against the string of the category's Component, not the raw
    // category key.
    categories.forEach((category, binds) -> {
      // skip categories that don't match the category filter
      if(!categoryFilter.isEmpty() && !isFilterMatch(Component.m_237115_(category).getString(), categoryFilter))
        return;
      // no keymapping/keybinding of this category matches
      // we wanna skip here, so we don't render the category
      if(!keyMappingFilter.isEmpty() && !hasFilterMatch(binds.stream().map(x -> Component.m_237115_(x.m_90860_()).getString()).toList(), keyMappingFilter))
        return;

      // The header is added only after both filters have passed, so a category with no visible
      // rows gets no header.
      this.m_7085_(new CategoryEntry(Component.m_237115_(category)));

      for(KeyMapping keybinding : binds) {
        // The same test as the category-level check, applied per mapping so only matching rows
        // appear.
        if(!keyMappingFilter.isEmpty() && !isFilterMatch(Component.m_237115_(keybinding.m_90860_()).getString(), keyMappingFilter))
          continue;
        // Conflicts are checked against allMappings rather than only the visible rows, so a clash
        // with a filtered-out mapping is still flagged.
        this.m_7085_(new KeyEntry(keybinding, Component.m_237115_(keybinding.m_90860_()), KeyUtil.hasConflict(allMappings, keybinding), KeyUtil.hasDefaultConflict(allMappings, keybinding)));
      }

      // An EmptyEntry draws nothing and only adds one row of space after each category.
      this.m_7085_(new EmptyEntry());
    });
    // This is reached only when both filters rejected every category.
    if(this.m_6702_().isEmpty()) {
      this.m_7085_(new TitleEntry(Component.m_237113_("No results"), Color.DARK_GRAY.getRGB()));
    }
    this.m_93410_(this.m_93517_());
  }

  public int m_5759_() {
    return this.f_93388_;
  }

  /**
   * KeyEntry conflict flags are final, so a rebuild is the only way to refresh them after any
   * binding changes.
   */
  public void onBindingsUpdated() {
    this.buildEntries();
  }

  protected int m_5756_() {
    // Derived from f_93388_ plus f_93393_, less 6; for example, 300 and 10 give 304.
    return this.f_93388_ + this.f_93393_ - 6;
  }

  @OnlyIn(Dist.CLIENT)
  public static abstract class Entry extends ContainerObjectSelectionList.Entry<DefaultKeyBindsList.Entry> {
  }

  @OnlyIn(Dist.CLIENT)
  public class TitleEntry extends DefaultKeyBindsList.Entry {
    final Component name;
    private final int color;

    public TitleEntry(Component pName, int color) {
      this.name = pName;
      this.color = color;
    }

    /**
     * The calls before and after drawing are a pair bound to the list's edges, and they must stay
     * balanced. The text sits at left plus 5 and 4 pixels above the row's bottom.
     */
    public void m_6311_(PoseStack pPoseStack, int pIndex, int pTop, int pLeft, int pWidth, int pHeight, int pMouseX, int pMouseY, boolean pIsMouseOver, float pPartialTick) {
      GuiComponent.m_239260_(DefaultKeyBindsList.this.getLeft(), DefaultKeyBindsList.this.getTop(), DefaultKeyBindsList.this.getRight(), DefaultKeyBindsList.this.getBottom());
      DefaultKeyBindsList.this.f_93386_.f_91062_.m_92889_(pPoseStack, this.name, DefaultKeyBindsList.this.getLeft() + 5, pTop + pHeight - 4, this.color);
      GuiComponent.m_240060_();
    }

    /**
     * Returns no child widgets, so the row has nothing to focus or click; the input methods below
     * only forward to super.
     */
    public List<? extends GuiEventListener> m_6702_() {
      return List.of();
    }

    public Optional<GuiEventListener> m_94729_(double pMouseX, double pMouseY) {
      return super.m_94729_(pMouseX, pMouseY);
    }

    public void m_94757_(double pMouseX, double pMouseY) {
      super.m_94757_(pMouseX, pMouseY);
    }

    public boolean m_6375_(double pMouseX, double pMouseY, int pButton) {
      return super.m_6375_(pMouseX, pMouseY, pButton);
    }

    public boolean m_6348_(double pMouseX, double pMouseY, int pButton) {
      return super.m_6348_(pMouseX, pMouseY, pButton);
    }

    public boolean m_7979_(double pMouseX, double pMouseY, int pButton, double pDragX, double pDragY) {
      return super.m_7979_(pMouseX, pMouseY, pButton, pDragX, pDragY);
    }

    public boolean m_6050_(double pMouseX, double pMouseY, double pDelta) {
      return super.m_6050_(pMouseX, pMouseY, pDelta);
    }

    public boolean m_7933_(int pKeyCode, int pScanCode, int pModifiers) {
      return super.m_7933_(pKeyCode, pScanCode, pModifiers);
    }

    public boolean m_7920_(int pKeyCode, int pScanCode, int pModifiers) {
      return super.m_7920_(pKeyCode, pScanCode, pModifiers);
    }

    public boolean m_5534_(char pCodePoint, int pModifiers) {
      return super.m_5534_(pCodePoint, pModifiers);
    }

    public void m_94718_(@Nullable GuiEventListener pListener) {
      super.m_94718_(pListener);
    }

    public void m_94725_(@Nullable GuiEventListener pListener) {
      super.m_94725_(pListener);
    }

    public boolean m_5755_(boolean pFocus) {
      return super.m_5755_(pFocus);
    }

    /**
     * Returns nothing to narrate, matching the empty child list.
     */
    public List<? extends NarratableEntry> m_142437_() {
      return List.of();
    }
  }

  @OnlyIn(Dist.CLIENT)
  public class CategoryEntry extends DefaultKeyBindsList.Entry {
    final Component name;

    public CategoryEntry(Component pName) {
      this.name = pName;
    }

    /**
     * Same paired calls as TitleEntry, but the text sits 10 pixels above the row's bottom and uses
     * CATEGORY_COLOR.
     */
    public void m_6311_(@NotNull PoseStack pPoseStack, int pIndex, int pTop, int pLeft, int pWidth, int pHeight, int pMouseX, int pMouseY, boolean pIsMouseOver, float pPartialTick) {
      GuiComponent.m_239260_(DefaultKeyBindsList.this.getLeft(), DefaultKeyBindsList.this.getTop(), DefaultKeyBindsList.this.getRight(), DefaultKeyBindsList.this.getBottom());
      DefaultKeyBindsList.this.f_93386_.f_91062_.m_92889_(pPoseStack, this.name, DefaultKeyBindsList.this.getLeft() + 5, pTop + pHeight - 10, AlternativeKeybindScreen.CATEGORY_COLOR);
      GuiComponent.m_240060_();
    }

    /**
     * Headers own no widgets; every override below only forwards to super.
     */
    public List<? extends GuiEventListener> m_6702_() {
      return List.of();
    }

    @Override
    public Optional<GuiEventListener> m_94729_(double pMouseX, double pMouseY) {
      return super.m_94729_(pMouseX, pMouseY);
    }

    @Override
    public void m_94757_(double pMouseX, double pMouseY) {
      super.m_94757_(pMouseX, pMouseY);
    }

    public boolean m_6375_(double pMouseX, double pMouseY, int pButton) {
      return super.m_6375_(pMouseX, pMouseY, pButton);
    }

    public boolean m_6348_(double pMouseX, double pMouseY, int pButton) {
      return super.m_6348_(pMouseX, pMouseY, pButton);
    }

    public boolean m_7979_(double pMouseX, double pMouseY, int pButton, double pDragX, double pDragY) {
      return super.m_7979_(pMouseX, pMouseY, pButton, pDragX, pDragY);
    }

    public boolean m_6050_(double pMouseX, double pMouseY, double pDelta) {
      return super.m_6050_(pMouseX, pMouseY, pDelta);
    }

    public boolean m_7933_(int pKeyCode, int pScanCode, int pModifiers) {
      return super.m_7933_(pKeyCode, pScanCode, pModifiers);
    }

    public boolean m_7920_(int pKeyCode, int pScanCode, int pModifiers) {
      return super.m_7920_(pKeyCode, pScanCode, pModifiers);
    }

    public boolean m_5534_(char pCodePoint, int pModifiers) {
      return super.m_5534_(pCodePoint, pModifiers);
    }

    public void m_94718_(@Nullable GuiEventListener pListener) {
      super.m_94718_(pListener);
    }

    public void m_94725_(@Nullable GuiEventListener pListener) {
      super.m_94725_(pListener);
    }

    public boolean m_5755_(boolean pFocus) {
      return super.m_5755_(pFocus);
    }

    public List<? extends NarratableEntry> m_142437_() {
      return List.of();
    }
  }

  @OnlyIn(Dist.CLIENT)
  public class EmptyEntry extends DefaultKeyBindsList.Entry {
    public List<? extends NarratableEntry> m_142437_() {
      return List.of();
    }

    /**
     * Intentionally draws nothing; the row exists only to take up height.
     */
    public void m_6311_(PoseStack pPoseStack, int pIndex, int pTop, int pLeft, int pWidth, int pHeight, int pMouseX, int pMouseY, boolean pIsMouseOver, float pPartialTick) {
    }

    public List<? extends GuiEventListener> m_6702_() {
      return List.of();
    }
  }

  @OnlyIn(Dist.CLIENT)
  public class KeyEntry extends DefaultKeyBindsList.Entry {
    private final KeyMapping key;
    private final Component name;
    private final Button changeButton;
    private final Button resetButton;
    /**
     * Fixed when buildEntries creates the row, so it only changes on the next rebuild.
     */
    private final boolean isConflicting;
    private final boolean isDefaultConflicting;

    KeyEntry(KeyMapping keyMapping, Component name, boolean conflict, boolean defaultConflict) {
      this.key = keyMapping;
      this.name = name;
      this.isConflicting = conflict;
      this.isDefaultConflicting = defaultConflict;
      // A click only marks this mapping as the one awaiting a new key; the label set here is
      // replaced on every render.
      this.changeButton = new Button(0, 0, 100, 20, name, (button) -> DefaultKeyBindsList.this.parentScreen.setKeyMappingToChange(keyMapping));
      // The reset label is the default key's display string in parentheses.
      this.resetButton = new Button(0, 0, 90, 20, Component.m_237113_("(").m_130946_(this.key.m_90861_().m_84875_().getString()).m_130946_(")"), (reset) -> {
        // The mapping is reset and written to options, and m_90854_ is called, before the screen
        // is told, so the screen sees the new binding.
        this.key.setToDefault();
        DefaultKeyBindsList.this.options.m_92159_(keyMapping, keyMapping.m_90861_());
        KeyMapping.m_90854_();
        DefaultKeyBindsList.this.parentScreen.onBindingsChanged();
      });
    }

    public boolean isConflicting() {
      return this.isConflicting;
    }

    public Button getChangeButton() {
      return this.changeButton;
    }

    public Button getResetButton() {
      return this.resetButton;
    }

    public void m_6311_(PoseStack pPoseStack, int pIndex, int pTop, int pLeft, int pWidth, int pHeight, int pMouseX, int pMouseY, boolean pIsMouseOver, float pPartialTick) {
      GuiComponent.m_239260_(DefaultKeyBindsList.this.getLeft(), DefaultKeyBindsList.this.getTop(), DefaultKeyBindsList.this.getRight(), DefaultKeyBindsList.this.getBottom());
      DefaultKeyBindsList.this.f_93386_.f_91062_.m_92889_(pPoseStack, this.name, DefaultKeyBindsList.this.getLeft() + 5, pTop + pHeight - 10, 0xFFFFFF);
      // Positions are recomputed on every render from pTop, so the buttons follow the row as it
      // scrolls. The change button starts at 43% of the list width; for example, width 300 puts it
      // at pLeft plus 129.
      this.changeButton.f_93620_ = pLeft + (int)(DefaultKeyBindsList.this.getWidth() * 0.43f);
      this.changeButton.f_93621_ = pTop;
      // 27% of the list width clamped to 40 through 120; for example, width 300 gives 81, width
      // 600 gives 120 and width 100 gives 40.
      this.changeButton.m_93674_(Math.max(40, Math.min(120, (int)(DefaultKeyBindsList.this.getWidth() * 0.27f))));
      // Shows "> ... <" only when the parent screen's pending mapping is this exact object.
      this.changeButton.m_93666_(DefaultKeyBindsList.this.parentScreen.getKeyMappingToChange() == this.key ? Component.m_237113_("> ... <") : this.key.m_90863_());
      // The tests run in order: an unbound key takes UNBOUND_COLOR before a conflict can take
      // CONFLICT_COLOR; otherwise the text is white.
      this.changeButton.setFGColor(this.key.m_90862_() ? AlternativeKeybindScreen.UNBOUND_COLOR : this.isConflicting ? AlternativeKeybindScreen.CONFLICT_COLOR : 0xFFFFFF);
      this.changeButton.m_6305_(pPoseStack, pMouseX, pMouseY, pPartialTick);
      // Placed 2 pixels right of the change button's current width; with width 300 that is pLeft
      // plus 129, plus 81, plus 2, and its own width is 23% of 300, or 69.
      this.resetButton.f_93620_ = this.changeButton.f_93620_ + this.changeButton.m_5711_() + 2;
      this.resetButton.m_93674_(Math.max(40, Math.min(120, (int) (DefaultKeyBindsList.this.getWidth() * 0.23f))));
      this.resetButton.f_93621_ = pTop;
      // The reset button is active only when m_90864_ is false, and in the same case it gets a
      // conflict or reset color instead of gray.
      this.resetButton.f_93623_ = !this.key.m_90864_();
      this.resetButton.setFGColor(this.key.m_90864_() ? Color.gray.getRGB() : this.isDefaultConflicting ? AlternativeKeybindScreen.CONFLICT_COLOR : AlternativeKeybindScreen.RESET_COLOR);
      this.resetButton.m_6305_(pPoseStack, pMouseX, pMouseY, pPartialTick);
      GuiComponent.m_240060_();
    }

    public List<? extends GuiEventListener> m_6702_() {
      // Both buttons are exposed so the list can route focus and input to them.
      return ImmutableList.of(this.changeButton, this.resetButton);
    }

    public List<? extends NarratableEntry> m_142437_() {
      return ImmutableList.of(this.changeButton, this.resetButton);
    }

    public boolean m_6375_(double pMouseX, double pMouseY, int pButton) {
      // The change button gets first chance at a click; the reset button is tried only if the
      // change button declines.
      if (this.changeButton.m_6375_(pMouseX, pMouseY, pButton)) {
        return true;
      } else {
        return this.resetButton.m_6375_(pMouseX, pMouseY, pButton);
      }
    }

    public boolean m_6348_(double pMouseX, double pMouseY, int pButton) {
      // Short-circuits the same way, so at most one button handles a release.
      return this.changeButton.m_6348_(pMouseX, pMouseY, pButton) || this.resetButton.m_6348_(pMouseX, pMouseY, pButton);
    }
  }
}

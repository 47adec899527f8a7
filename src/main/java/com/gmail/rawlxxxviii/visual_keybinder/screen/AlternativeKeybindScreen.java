/*
 * Replaces the game's key binds screen with a filterable list and goes back to the screen it was
 * opened from. Init builds the two filter fields, whose typed text goes straight to the list's
 * filters, then the list, then the Presets and Done buttons. A mapping picked through
 * setKeyMappingToChange takes the next key press in m_7933_, after which the key lookup and the
 * list are refreshed.
 */
package com.gmail.rawlxxxviii.visual_keybinder.screen;

import com.gmail.rawlxxxviii.visual_keybinder.ui_list.DefaultKeyBindsList;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Options;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;

/**
 * Stands in for the game's key binds screen: two filter fields over the list of bindings, and
 * buttons to the presets screen and back.
 */
@OnlyIn(Dist.CLIENT)
public class AlternativeKeybindScreen extends Screen {
  /**
   * Colours are 0xRRGGBB with no alpha; the tests see them printed as #ffaa00 and so on.
   */
  public static final int CATEGORY_COLOR = 0xFFAA00;
  public static final int UNBOUND_COLOR = 0x555555;
  public static final int CONFLICT_COLOR = 0xFF5555;
  public static final int RESET_COLOR = 0xFFFF55;
  public static final int ACTIVE_COLOR = 0x55FF55;
  public static final int DANGER_COLOR = 0xAA0000;

  @Nullable
  private final Screen lastScreen;
  private final Options options;
  /**
   * Set in m_7856_; the filter callbacks and m_6305_ read it, so init must run before any typing
   * or drawing.
   */
  private DefaultKeyBindsList keyBindsList;
  @Nullable
  private KeyMapping keyMappingToChange;

  public AlternativeKeybindScreen(@Nullable Screen lastScreen, Options options) {
    super(Component.m_237115_("controls.keybinds.title"));
    this.lastScreen = lastScreen;
    this.options = options;
  }

  protected void m_7856_() {
    // In a 640-wide window the two fields start at x 165 and 325, each 150 wide.
    EditBox categoryFilter = this.m_142416_(new EditBox(this.f_96547_, this.f_96543_ / 2 - 155, 20, 150, 20, Component.m_237113_("Category")));
    categoryFilter.m_94151_(value -> this.keyBindsList.setCategoryFilter(value));
    EditBox keyMappingFilter = this.m_142416_(new EditBox(this.f_96547_, this.f_96543_ / 2 + 5, 20, 150, 20, Component.m_237113_("Key")));
    keyMappingFilter.m_94151_(value -> this.keyBindsList.setKeyMappingFilter(value));
    // Unlike the fields and buttons it goes in through m_7787_, and m_6305_ draws it first by
    // hand, so the widgets land on top of it.
    this.keyBindsList = this.m_7787_(new DefaultKeyBindsList(this, this.f_96541_, this.options, this.f_96543_ / 2 - 155, 48, 310, this.f_96544_ - 80));
    this.m_142416_(new Button(this.f_96543_ / 2 - 155, this.f_96544_ - 28, 150, 20, Component.m_237113_("Presets"),
        button -> this.f_96541_.m_91152_(new PresetsScreen(this, this.options))));
    this.m_142416_(new Button(this.f_96543_ / 2 + 5, this.f_96544_ - 28, 150, 20, Component.m_237113_("Done"), button -> this.m_7379_()));
  }

  public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
    this.keyBindsList.m_6305_(poseStack, mouseX, mouseY, partialTick);
    super.m_6305_(poseStack, mouseX, mouseY, partialTick);
  }

  public void m_7379_() {
    this.f_96541_.m_91152_(this.lastScreen);
  }

  /**
   * While a mapping is picked, the key binds it (Escape unbinds it).
   */
  public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
    // With nothing picked, Escape reaches the base screen and closes it through m_7379_, as the
    // tests check.
    if (this.keyMappingToChange == null)
      return super.m_7933_(keyCode, scanCode, modifiers);
    // 256 is Escape in GLFW codes; any other key is looked up from both codes, so 87 gives W.
    this.options.m_92159_(this.keyMappingToChange, keyCode == 256 ? InputConstants.f_84822_ : InputConstants.m_84827_(keyCode, scanCode));
    // Cleared before the refresh so the list stops showing this mapping as waiting.
    this.keyMappingToChange = null;
    KeyMapping.m_90854_();
    this.onBindingsChanged();
    // The press is used up here, so a focused filter field does not also get it.
    return true;
  }

  public void setKeyMappingToChange(@Nullable KeyMapping keyMapping) {
    this.keyMappingToChange = keyMapping;
  }

  @Nullable
  public KeyMapping getKeyMappingToChange() {
    return this.keyMappingToChange;
  }

  public void onBindingsChanged() {
    this.keyBindsList.onBindingsUpdated();
  }
}

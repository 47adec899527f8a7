/*
 * Saves, loads and deletes preset files through FileUtil, and resets or unbinds every mapping in
 * options.f_92059_. Each action ends in onBindingsChanged, which rebuilds the key lookup and then
 * refreshes presetsList, so the rows' states follow at once. Done reopens the parent through
 * m_91152_, which sets it up again, so its new list shows the changed keys.
 */
package com.gmail.rawlxxxviii.visual_keybinder.screen;

import com.gmail.rawlxxxviii.visual_keybinder.KeybindingPreset;
import com.gmail.rawlxxxviii.visual_keybinder.ui_list.KeyPresetOptionsList;
import com.gmail.rawlxxxviii.visual_keybinder.util.FileUtil;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Arrays;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Options;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Saves, loads and deletes presets of the bindings, and resets or unbinds every binding at once.
 */
@OnlyIn(Dist.CLIENT)
public class PresetsScreen extends Screen {
  private final AlternativeKeybindScreen lastScreen;
  private final Options options;
  /**
   * Set in m_7856_; every action calls onBindingsChanged, which uses it.
   */
  private KeyPresetOptionsList presetsList;

  public PresetsScreen(AlternativeKeybindScreen lastScreen, Options options) {
    super(Component.m_237113_("Presets"));
    this.lastScreen = lastScreen;
    this.options = options;
  }

  protected void m_7856_() {
    EditBox nameField = this.m_142416_(new EditBox(this.f_96547_, this.f_96543_ / 2 - 155, 20, 245, 20, Component.m_237113_("Name")));
    this.m_142416_(new Button(this.f_96543_ / 2 + 95, 20, 60, 20, Component.m_237113_("Create"), button -> {
      // Empty or whitespace-only names are skipped; any other text becomes the file name as typed.
      if (!nameField.m_94155_().isBlank())
        this.savePreset(nameField.m_94155_());
    }));
    this.presetsList = this.m_7787_(new KeyPresetOptionsList(this, this.f_96541_, this.options, this.f_96543_ / 2 - 155, 48, 310, this.f_96544_ - 80));
    // Centred: x 245 to 395 in a 640-wide window.
    this.m_142416_(new Button(this.f_96543_ / 2 - 75, this.f_96544_ - 28, 150, 20, Component.m_237113_("Done"), button -> this.m_7379_()));
  }

  public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
    this.presetsList.m_6305_(poseStack, mouseX, mouseY, partialTick);
    super.m_6305_(poseStack, mouseX, mouseY, partialTick);
  }

  public void m_7379_() {
    this.f_96541_.m_91152_(this.lastScreen);
  }

  public void savePreset(String name) {
    FileUtil.savePreset(name, this.options.f_92059_);
    this.onBindingsChanged();
  }

  /**
   * Sets every mapping that the preset names.
   */
  public void loadPreset(String name) {
    // Null when the file cannot be read; then no mapping changes, but the list is still refreshed.
    KeybindingPreset preset = FileUtil.readPreset(name);
    if (preset != null) {
      for (KeyMapping keyMapping : this.options.f_92059_) {
        // Mappings the preset does not name keep their current key.
        String key = preset.getKey(keyMapping.m_90860_());
        if (key != null)
          this.options.m_92159_(keyMapping, InputConstants.m_84851_(key));
      }
    }
    this.onBindingsChanged();
  }

  public void deletePreset(String name) {
    FileUtil.deletePreset(name);
    this.onBindingsChanged();
  }

  /**
   * Every mapping that the preset names holds the preset's key now.
   */
  public boolean isPresetActive(KeybindingPreset preset) {
    // Keys are compared by name and unnamed mappings do not count, so a preset naming no mapping
    // is always active; with defaults, key.jump=key.keyboard.space is active.
    return Arrays.stream(this.options.f_92059_).allMatch(keyMapping -> {
      String key = preset.getKey(keyMapping.m_90860_());
      return key == null || key.equals(keyMapping.getKey().m_84874_());
    });
  }

  public void resetAll() {
    for (KeyMapping keyMapping : this.options.f_92059_) {
      // Both the mapping itself and Options are set to the default key.
      keyMapping.setToDefault();
      this.options.m_92159_(keyMapping, keyMapping.m_90861_());
    }
    this.onBindingsChanged();
  }

  public void unbindAll() {
    for (KeyMapping keyMapping : this.options.f_92059_)
      this.options.m_92159_(keyMapping, InputConstants.f_84822_);
    this.onBindingsChanged();
  }

  public boolean hasNonDefaultBindings() {
    // True once any mapping is off its default; with all at default there is nothing to reset.
    return Arrays.stream(this.options.f_92059_).anyMatch(keyMapping -> !keyMapping.m_90864_());
  }

  public boolean hasBoundBindings() {
    // True while any mapping is bound; after unbindAll it is false.
    return Arrays.stream(this.options.f_92059_).anyMatch(keyMapping -> !keyMapping.m_90862_());
  }

  private void onBindingsChanged() {
    // The lookup is rebuilt before the list reads the new keys.
    KeyMapping.m_90854_();
    this.presetsList.onBindingsUpdated();
  }
}

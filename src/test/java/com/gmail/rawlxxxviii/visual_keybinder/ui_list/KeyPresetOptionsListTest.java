/*
 * Builds one preset row by hand for a read-only preset and checks which of its buttons can be
 * used.
 */
package com.gmail.rawlxxxviii.visual_keybinder.ui_list;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gmail.rawlxxxviii.visual_keybinder.KeybindingPreset;
import com.gmail.rawlxxxviii.visual_keybinder.screen.PresetsScreen;

import java.nio.file.Path;
import java.util.Properties;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KeyPresetOptionsListTest {
  @TempDir
  Path gameDir;

  /** As root every file can be written, so the read-only preset is built here rather than read. */
  @Test
  void readOnlyPresetCanBeLoadedButNotSavedOrDeleted() {
    Minecraft minecraft = new Minecraft(gameDir.toFile());
    // A null parent does here, as no button is pressed.
    PresetsScreen screen = new PresetsScreen(null, minecraft.f_91066_);
    // Sets the screen up at 640x480 before the list is built on it.
    screen.m_6575_(minecraft, 640, 480);
    KeyPresetOptionsList list = new KeyPresetOptionsList(screen, minecraft, minecraft.f_91066_, 165, 48, 310, 400);
    KeyPresetOptionsList.PresetEntry row = list.new PresetEntry(new KeybindingPreset("locked", new Properties(), true), false);
    assertFalse(row.getSaveButton().f_93623_);
    assertTrue(row.getLoadButton().f_93623_);
    // Child 2 of the row is checked as its Delete button.
    assertFalse(((Button) row.m_6702_().get(2)).f_93623_);
  }
}

/*
 * Writes preset files into a temporary game folder, opens the presets screen through Host and
 * checks the printed frames and the files on disk. Preset rows come first, sorted by name, then an
 * empty row, then Reset and Unbind; with no presets those sit at y 78 and 104.
 */
package com.gmail.rawlxxxviii.visual_keybinder.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gmail.rawlxxxviii.visual_keybinder.Host;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The presets screen, opened from the key binds screen's Presets button (170 460). Rows are 26 px
 * from y 52, with Save at x 310, Load at 365 and Delete at 420; the name field is at 170 25,
 * Create at 420 25 and Done at 250 460.
 */
class PresetsScreenTest {
  @TempDir
  Path gameDir;
  Path presets;

  @BeforeEach
  void setUp() {
    presets = gameDir.resolve("keybind_presets");
  }

  private void writePreset(String name, String... lines) throws Exception {
    // Made here because the mod has not run yet.
    Files.createDirectories(presets);
    Files.write(presets.resolve(name + ".properties"), List.of(lines));
  }

  @Test
  void listsPresetsByNameThenResetAndUnbindRows() throws Exception {
    writePreset("pvp", "key.jump=key.keyboard.j");
    writePreset("alt", "key.jump=key.keyboard.space");
    String frame = Host.run(gameDir, "click 170 460", "render")[0];
    // alt names key.jump=space, its default, so it is green and its Load button inactive.
    assertTrue(frame.contains("text \"alt\" 172 58 #55ff55\nbutton \"Save\" 310 52 50 active #ffffff\nbutton \"Load\" 365 52 50 inactive #a0a0a0\nbutton \"Delete\" 420 52 50 active #aa0000\n"));
    assertTrue(frame.contains("text \"pvp\" 172 84 #ffffff\nbutton \"Save\" 310 78 50 active #ffffff\nbutton \"Load\" 365 78 50 active #ffffff\n"));
    // Two presets put the empty row at 104 and Reset at 130; all is at default, so Reset is
    // inactive.
    assertTrue(frame.contains("text \"Reset to defaults\" 172 136 #55ff55\nbutton \"Reset\" 310 130 100 inactive"));
    assertTrue(frame.contains("text \"Unbind all keybindings\" 172 162 #c0c0c0\nbutton \"Unbind\" 310 156 100 active"));
  }

  @Test
  void createsAPresetOfTheCurrentBindingsButNotForABlankName() throws Exception {
    // Four 259s clear mine and one space is typed, so the second Create sees a blank name.
    String[] frames = Host.run(gameDir, "click 170 460", "click 170 25", "type mine", "click 420 25", "render",
        "click 170 25", "key 259", "key 259", "key 259", "key 259", "type  ", "click 420 25");
    assertTrue(frames[0].contains("text \"mine\" 172 58"));
    assertTrue(Files.readAllLines(presets.resolve("mine.properties")).contains("key.jump=key.keyboard.space"));
    try (var files = Files.list(presets)) {
      assertEquals(1, files.count());
    }
  }

  @Test
  void savesTheCurrentBindingsOverAPreset() throws Exception {
    writePreset("pvp", "key.jump=key.keyboard.j");
    // 315 56 hits Save on the only row, replacing j with the current space.
    String frame = Host.run(gameDir, "click 170 460", "click 315 56", "render")[0];
    assertTrue(Files.readAllLines(presets.resolve("pvp.properties")).contains("key.jump=key.keyboard.space"));
    assertTrue(frame.contains("text \"pvp\" 172 58 #55ff55"));
  }

  @Test
  void loadsAPresetAndTheKeyBindsScreenShowsIt() throws Exception {
    writePreset("pvp", "key.jump=key.keyboard.j");
    String[] frames = Host.run(gameDir, "click 170 460", "click 370 56", "render", "click 250 460", "render");
    assertTrue(frames[0].contains("text \"pvp\" 172 58 #55ff55"));
    // Done reopens the key binds screen, whose key.jump row at y 192 now shows J.
    assertTrue(frames[1].contains("text \"key.jump\" 170 198 #ffffff\nbutton \"J\" 300 192"));
  }

  @Test
  void deletesAPresetFileAndRow() throws Exception {
    writePreset("pvp", "key.jump=key.keyboard.j");
    String frame = Host.run(gameDir, "click 170 460", "click 425 56", "render")[0];
    assertFalse(Files.exists(presets.resolve("pvp.properties")));
    assertFalse(frame.contains("\"pvp\""));
  }

  @Test
  void resetsEveryMappingToItsDefault() throws Exception {
    // key.chat -> J on the key binds screen first
    String[] frames = Host.run(gameDir, "click 301 293", "key 74", "click 170 460", "render", "click 315 82", "render",
        "click 250 460", "render");
    // With no presets Reset sits at row 78, so 315 82 clicks it; it is active while key.chat holds
    // J.
    assertTrue(frames[0].contains("button \"Reset\" 310 78 100 active"));
    assertTrue(frames[1].contains("button \"Reset\" 310 78 100 inactive"));
    // key.chat is back on its default T.
    assertTrue(frames[2].contains("button \"T\" 300 292"));
  }

  @Test
  void unbindsEveryMapping() throws Exception {
    String[] frames = Host.run(gameDir, "click 170 460", "click 315 108", "render", "click 250 460", "render");
    assertTrue(frames[0].contains("button \"Unbind\" 310 104 100 inactive"));
    // One UNKNOWN button per mapping: the eight of Options.
    assertEquals(8, frames[1].split("button \"UNKNOWN\"").length - 1);
  }

  @Test
  void listsNoRowsWhenThePresetsFolderCannotBeListed() throws Exception {
    // A plain file where the folder should be cannot be listed, so getPresets gives null.
    Files.createFile(presets);
    String frame = Host.run(gameDir, "click 170 460", "render")[0];
    assertTrue(frame.startsWith("screen PresetsScreen\n"));
    // Not even the Reset and Unbind rows are drawn.
    assertFalse(frame.contains("text "));
  }
}

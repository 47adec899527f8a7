/*
 * Drives the mod through Host with typed commands and checks the printed frame lines: text and
 * buttons with position, width, state and colour. Key codes are GLFW codes, such as 259 for
 * backspace and 256 for Escape. The last test calls the screens directly, without Host, to follow
 * which screen is open.
 */
package com.gmail.rawlxxxviii.visual_keybinder.screen;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gmail.rawlxxxviii.visual_keybinder.Host;
import com.gmail.rawlxxxviii.visual_keybinder.VisualKeybinder;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.controls.KeyBindsScreen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The key binds screen, as the start opens it in a 640x480 window. Rows are 20 px from y 52: the
 * multiplayer header, key.chat (change button at x 300, reset at 385), blank, the inventory header,
 * key.drop, key.inventory, blank, the movement header, key.back, key.forward, key.jump, ...
 */
class AlternativeKeybindScreenTest {
  @TempDir
  Path gameDir;

  @Test
  void opensInPlaceOfTheHostScreenListingEveryMapping() throws Exception {
    String frame = Host.run(gameDir, "render")[0];
    assertTrue(frame.startsWith("screen AlternativeKeybindScreen\n"));
    // categories in sorted order, a blank row after each
    assertTrue(frame.contains("text \"key.categories.inventory\" 170 58 #ffaa00\n"));
    assertTrue(frame.contains("text \"key.categories.movement\" 170 138 #ffaa00\n"));
    // Rows start at y 52 with text 6 lower: inventory header at 52, key.drop, key.inventory,
    // blank, movement header at 132, five movement rows, blank, multiplayer at 272, key.chat at
    // 292.
    assertTrue(frame.contains("text \"key.categories.multiplayer\" 170 278 #ffaa00\n"));
    // A mapping at its default shows its reset button inactive in grey.
    assertTrue(frame.contains("text \"key.chat\" 170 298 #ffffff\nbutton \"T\" 300 292 83 active #ffffff\nbutton \"(T)\" 385 292 71 inactive #808080\n"));
    assertTrue(frame.contains("button \"SPACE\" 300 192 83 active #ffffff\nbutton \"(SPACE)\" 385 192 71 inactive #808080\n"));
  }

  @Test
  void filtersByCategoryAndByKeyMapping() throws Exception {
    // INV goes to the category field and zzz to the key field; three 259s clear zzz, four clear
    // drop, three clear INV, so the last frame is unfiltered.
    String[] frames = Host.run(gameDir, "click 170 25", "type INV", "render",
        "click 330 25", "type zzz", "render", "key 259", "key 259", "key 259", "type drop", "render",
        "key 259", "key 259", "key 259", "key 259", "click 170 25", "key 259", "key 259", "key 259", "render");
    assertTrue(frames[0].contains("\"key.inventory\"") && !frames[0].contains("\"key.chat\""));
    assertTrue(frames[1].contains("text \"No results\"") && !frames[1].contains("\"key.inventory\""));
    // The category filter INV still applies, so key.inventory stays out.
    assertTrue(frames[2].contains("\"key.drop\"") && !frames[2].contains("\"key.inventory\""));
    assertTrue(frames[3].contains("\"key.chat\"") && frames[3].contains("\"key.jump\""));
  }

  @Test
  void rebindsThePickedMappingAndShowsConflicts() throws Exception {
    // 301 293 picks key.chat and 87 binds it to W; 301 73 picks key.drop and 256 unbinds it.
    String[] frames = Host.run(gameDir, "click 301 293", "render", "key 87", "click 301 73", "key 256", "render");
    assertTrue(frames[0].contains("button \"> ... <\" 300 292"));
    // key.chat now holds W like key.forward; key.drop is unbound
    assertTrue(frames[1].contains("button \"W\" 300 292 83 active #ff5555\n"));
    assertTrue(frames[1].contains("button \"W\" 300 172 83 active #ff5555\n"));
    assertTrue(frames[1].contains("button \"UNKNOWN\" 300 72 83 active #555555\n"));
    assertFalse(frames[1].contains("> ... <"));
  }

  @Test
  void resetsOneMappingAndWarnsWhenItsDefaultIsTaken() throws Exception {
    // key.inventory -> T, then key.chat -> E, which key.inventory would take back on reset
    String[] frames = Host.run(gameDir, "click 301 93", "key 84", "render", "click 301 293", "key 69", "render",
        "click 386 93", "render");
    // key.inventory holds T now, so its reset button is yellow while its default E is free.
    assertTrue(frames[0].contains("button \"(E)\" 385 92 71 active #ffff55\n"));
    // Once key.chat holds E a reset would clash, so the reset button turns red.
    assertTrue(frames[1].contains("button \"(E)\" 385 92 71 active #ff5555\n"));
    // After the reset key.inventory shares E with key.chat: red change button, inactive reset
    // button.
    assertTrue(frames[2].contains("button \"E\" 300 92 83 active #ff5555\nbutton \"(E)\" 385 92 71 inactive #808080\n"));
  }

  @Test
  void navigatesToPresetsAndBackToTheScreenBefore() {
    // The Minecraft instance must exist before the mod, whose handler reads it.
    Minecraft minecraft = new Minecraft(gameDir.toFile());
    new VisualKeybinder();
    Screen controls = new Screen(Component.m_237113_("Controls")) {};
    minecraft.m_91152_(controls);
    minecraft.m_91152_(new KeyBindsScreen(controls, minecraft.f_91066_));
    Screen keyBinds = assertInstanceOf(AlternativeKeybindScreen.class, minecraft.f_91080_);
    // 170 460 lies on the Presets button, x 165 to 315, y 452 to 472.
    keyBinds.m_6375_(170, 460, 0);
    assertInstanceOf(PresetsScreen.class, minecraft.f_91080_).m_6375_(250, 460, 0);
    // Done returns the very same key binds screen, not a new one.
    assertSame(keyBinds, minecraft.f_91080_);
    keyBinds.m_6375_(330, 460, 0);
    assertSame(controls, minecraft.f_91080_);
    minecraft.m_91152_(new KeyBindsScreen(controls, minecraft.f_91066_));
    // With no mapping picked, 256 goes back to the screen before.
    minecraft.f_91080_.m_7933_(256, 0, 0);
    assertSame(controls, minecraft.f_91080_);
  }
}

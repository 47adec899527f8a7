// Stand-in for Minecraft/Forge (not the real host): the host's own key binds screen, which the mod
// replaces; it shows nothing.
package net.minecraft.client.gui.screens.controls;

import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class KeyBindsScreen extends Screen {
  public KeyBindsScreen(Screen lastScreen, Options options) {
    super(Component.m_237115_("controls.keybinds.title"));
  }
}

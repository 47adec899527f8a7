package com.gmail.rawlxxxviii.visual_keybinder;

import com.gmail.rawlxxxviii.visual_keybinder.screen.AlternativeKeybindScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.controls.KeyBindsScreen;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod("visual_keybinder")
public class VisualKeybinder {
  public VisualKeybinder() {
    MinecraftForge.EVENT_BUS.register(this);
  }

  /**
   * Puts the mod's key binds screen in place of the game's, going back to the screen that was
   * open before.
   */
  @SubscribeEvent
  public void onScreenOpening(ScreenEvent.Opening event) {
    if (event.getNewScreen() instanceof KeyBindsScreen)
      event.setNewScreen(new AlternativeKeybindScreen(event.getCurrentScreen(), Minecraft.m_91087_().f_91066_));
  }
}

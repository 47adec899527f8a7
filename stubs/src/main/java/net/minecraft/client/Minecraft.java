// Stand-in for Minecraft/Forge (not the real host): options, font, game folder and the open screen
// of a 640x480 window.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
  private static Minecraft instance;
  public final Options f_91066_ = new Options();
  public final Font f_91062_ = new Font();
  public final File f_91069_;
  public Screen f_91080_;

  public Minecraft(File gameDirectory) {
    this.f_91069_ = gameDirectory;
    instance = this;
  }

  public static Minecraft m_91087_() {
    return instance;
  }

  public void m_91152_(Screen screen) {
    ScreenEvent.Opening event = new ScreenEvent.Opening(f_91080_, screen);
    MinecraftForge.EVENT_BUS.post(event);
    f_91080_ = event.getNewScreen();
    if (f_91080_ != null) f_91080_.m_6575_(this, 640, 480);
  }
}

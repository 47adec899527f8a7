// Stand-in for Minecraft/Forge (not the real host): screen events.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

import org.jetbrains.annotations.Nullable;

public class ScreenEvent extends Event {
  /** Posted when a screen is about to open; a listener may put another screen in its place. */
  public static class Opening extends ScreenEvent {
    @Nullable
    private final Screen currentScreen;
    @Nullable
    private Screen newScreen;

    public Opening(@Nullable Screen currentScreen, @Nullable Screen newScreen) {
      this.currentScreen = currentScreen;
      this.newScreen = newScreen;
    }

    @Nullable
    public Screen getCurrentScreen() {
      return currentScreen;
    }

    @Nullable
    public Screen getNewScreen() {
      return newScreen;
    }

    public void setNewScreen(@Nullable Screen newScreen) {
      this.newScreen = newScreen;
    }
  }
}

// Stand-in for Minecraft/Forge (not the real host): the driver that plays the host's part. It makes
// the game with --gameDir, constructs the @Mod class named by --mod, opens the host's key binds
// screen, then reads one command a line from standard input:
//   render | click X Y | key CODE | type TEXT | scroll X Y DELTA
// A render prints "screen <class>", one line per draw, then "end". As the host draws a frame before
// each input, every other command first renders the screen unprinted, which lays its widgets out.
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.controls.KeyBindsScreen;
import net.minecraftforge.fml.common.Mod;

public class Main {
  public static void main(String[] args) throws Exception {
    String gameDir = "run";
    String modClassName = null;
    for (int i = 0; i + 1 < args.length; i += 2) {
      if (args[i].equals("--gameDir")) gameDir = args[i + 1];
      if (args[i].equals("--mod")) modClassName = args[i + 1];
    }
    Minecraft minecraft = new Minecraft(new File(gameDir));
    Class<?> modClass = Class.forName(modClassName);
    if (!modClass.isAnnotationPresent(Mod.class))
      throw new IllegalArgumentException(modClassName + " is not annotated with @Mod");
    modClass.getConstructor().newInstance();
    minecraft.m_91152_(new KeyBindsScreen(minecraft.f_91080_, minecraft.f_91066_));

    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null; ) {
      String[] words = line.trim().split(" +");
      Screen screen = minecraft.f_91080_;
      if (words[0].equals("render")) {
        System.out.println("screen " + (screen == null ? "none" : screen.getClass().getSimpleName()));
        if (screen != null) screen.m_6305_(new PoseStack(), 0, 0, 0);
        System.out.println("end");
      } else if (screen != null) {
        PrintStream out = System.out;
        System.setOut(new PrintStream(OutputStream.nullOutputStream()));
        screen.m_6305_(new PoseStack(), 0, 0, 0);
        System.setOut(out);
        switch (words[0]) {
          case "click" -> {
            screen.m_6375_(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0);
            screen.m_6348_(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0);
          }
          case "key" -> screen.m_7933_(Integer.parseInt(words[1]), 0, 0);
          case "type" -> line.substring(line.indexOf("type ") + 5).chars().forEach(c -> screen.m_5534_((char) c, 0));
          case "scroll" -> screen.m_6050_(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
          default -> System.out.println("unknown command: " + line);
        }
      }
    }
  }
}

package com.gmail.rawlxxxviii.visual_keybinder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.minecraft.client.main.Main;

/**
 * Runs the start as README gives it: the stand-in host's driver with this mod, on typed commands.
 */
public class Host {
  /**
   * Returns the frames that the "render" commands printed, in order.
   */
  public static String[] run(Path gameDir, String... commands) throws Exception {
    InputStream in = System.in;
    PrintStream out = System.out;
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    System.setIn(new ByteArrayInputStream(String.join("\n", commands).getBytes(StandardCharsets.UTF_8)));
    System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
    try {
      Main.main(new String[] {"--gameDir", gameDir.toString(), "--mod", VisualKeybinder.class.getName()});
    } finally {
      System.setIn(in);
      System.setOut(out);
    }
    return output.toString(StandardCharsets.UTF_8).split("end\n");
  }
}

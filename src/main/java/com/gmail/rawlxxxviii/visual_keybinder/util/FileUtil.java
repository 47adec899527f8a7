package com.gmail.rawlxxxviii.visual_keybinder.util;

import com.gmail.rawlxxxviii.visual_keybinder.KeybindingPreset;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

import org.jetbrains.annotations.Nullable;

/**
 * Presets are kept one a file, as <game dir>/keybind_presets/<name>.properties, with one
 * "<mapping name>=<key name>" line per mapping.
 */
public class FileUtil {
  private static final String EXTENSION = ".properties";

  private static File getFolder() {
    return new File(Minecraft.m_91087_().f_91069_, "keybind_presets");
  }

  private static File getPresetFile(String name) {
    return new File(getFolder(), name + EXTENSION);
  }

  /**
   * Makes the folder when it is missing. Null when the folder cannot be listed.
   */
  @Nullable
  public static List<KeybindingPreset> getPresets() {
    File folder = getFolder();
    folder.mkdirs();
    File[] files = folder.listFiles((dir, fileName) -> fileName.endsWith(EXTENSION));
    if (files == null) return null;
    List<KeybindingPreset> presets = new ArrayList<>();
    for (File file : files) {
      KeybindingPreset preset = readPreset(file.getName().substring(0, file.getName().length() - EXTENSION.length()));
      if (preset != null) presets.add(preset);
    }
    presets.sort(Comparator.comparing(KeybindingPreset::getName));
    return presets;
  }

  /**
   * Null when the file cannot be read.
   */
  @Nullable
  public static KeybindingPreset readPreset(String name) {
    File file = getPresetFile(name);
    Properties keys = new Properties();
    try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
      keys.load(reader);
    } catch (IOException e) {
      return null;
    }
    return new KeybindingPreset(name, keys, !file.canWrite());
  }

  /**
   * Writes the current key of each mapping, replacing the file if it is there.
   */
  public static void savePreset(String name, KeyMapping[] mappings) {
    Properties keys = new Properties();
    for (KeyMapping mapping : mappings)
      keys.setProperty(mapping.m_90860_(), mapping.getKey().m_84874_());
    try (Writer writer = Files.newBufferedWriter(getPresetFile(name).toPath(), StandardCharsets.UTF_8)) {
      keys.store(writer, null);
    } catch (IOException e) {
      System.err.println("Could not save preset " + name + ": " + e);
    }
  }

  public static void deletePreset(String name) {
    try {
      Files.deleteIfExists(getPresetFile(name).toPath());
    } catch (IOException e) {
      System.err.println("Could not delete preset " + name + ": " + e);
    }
  }
}

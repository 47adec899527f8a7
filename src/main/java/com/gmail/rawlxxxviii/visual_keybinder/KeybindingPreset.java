package com.gmail.rawlxxxviii.visual_keybinder;

import java.util.Properties;

import org.jetbrains.annotations.Nullable;

/**
 * A saved set of bindings: the key name of each mapping, by mapping name.
 */
public class KeybindingPreset {
  private final String name;
  private final Properties keys;
  private final boolean readOnly;

  public KeybindingPreset(String name, Properties keys, boolean readOnly) {
    this.name = name;
    this.keys = keys;
    this.readOnly = readOnly;
  }

  public String getName() {
    return name;
  }

  public boolean isReadOnly() {
    return readOnly;
  }

  @Nullable
  public String getKey(String mappingName) {
    return keys.getProperty(mappingName);
  }
}

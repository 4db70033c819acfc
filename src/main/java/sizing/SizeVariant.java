/*
 * Enum of two size presets, each pairing a container size with an icon size in dp. In both presets
 * the icon is half the container: 64 with 32, and 40 with 20.
 */
package sizing;

import androidx.compose.ui.unit.Dp;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SizeVariant {
  Large(Dp.constructor_impl(64),Dp.constructor_impl(32)),
  Medium(Dp.constructor_impl((float) 40),Dp.constructor_impl((float) 20)),;

  /**
   * Held as plain floats in dp; the getters return them unchanged.
   */
  private final float containerSize;
  private final float iconSize;
  private static final EnumEntries<SizeVariant> entries = EnumEntriesKt.enumEntries(values());

  SizeVariant(float containerSize, float iconSize) {
    this.containerSize = containerSize;
    this.iconSize = iconSize;
  }

  public static EnumEntries<SizeVariant> getEntries() {
    return entries;
  }

  public final float getContainerSize_D9Ej5fM() {
    return containerSize;
  }

  public final float getIconSize_D9Ej5fM() {
    return iconSize;
  }
}

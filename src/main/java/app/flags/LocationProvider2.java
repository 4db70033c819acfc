/*
 * Enumerates the location sources that can be chosen, with getEntries returning all five
 * constants.
 */
package app.flags;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LocationProvider2 {
  Gps,
  Android,
  Fused,
  Network,
  InHouse;

  private static final EnumEntries<LocationProvider2> $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<LocationProvider2> getEntries() {
    return $ENTRIES;
  }
}

/*
 * Lists the four address roles and exposes them as an entries list built once from values().
 */
package app.address;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AddressType {
  Origin,
  Destination,
  Favorite,
  None;

  private static final EnumEntries<AddressType> $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<AddressType> getEntries() {
    return $ENTRIES;
  }
}

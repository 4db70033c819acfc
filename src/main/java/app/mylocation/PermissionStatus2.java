/*
 * Two permission statuses, required and granted, whose constants are exposed through one cached
 * entries list.
 */
package app.mylocation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PermissionStatus2 {
  REQUIRED,
  GRANTED;

  private static final EnumEntries<PermissionStatus2> $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<PermissionStatus2> getEntries() {
    return $ENTRIES;
  }
}

/*
 * Lists five tracking states in declaration order: INITIALIZED, TRACKING, COMPLETE, OFF_ROUTE and
 * UNCERTAIN. getEntries returns an entries list built once from values().
 */
package app.tracking;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TrackingState
{
  INITIALIZED,
  TRACKING,
  COMPLETE,
  OFF_ROUTE,
  UNCERTAIN;
  
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  
  public static EnumEntries<TrackingState> getEntries()
  {
    return $ENTRIES;
  }
}

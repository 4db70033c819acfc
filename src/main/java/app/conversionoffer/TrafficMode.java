/*
 * Enum with the single constant Normal; getEntries returns an entries list built once from
 * values().
 */
package app.conversionoffer;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TrafficMode
{
  Normal;
  
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  
  public static EnumEntries<TrafficMode> getEntries()
  {
    return $ENTRIES;
  }
}

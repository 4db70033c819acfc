/*
 * Four width classes, each carrying an integer from 170 to 420 that rises with declaration order.
 * getValue returns that integer.
 */
package ride.presentation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScreenWidthClass {
  Compact(170),
  Medium(262),
  Stretched(370),
  FullStretched(420);

  private static final EnumEntries<ScreenWidthClass> $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int value;

  ScreenWidthClass(int i) {
    this.value = i;
  }

  public static EnumEntries<ScreenWidthClass> getEntries() {
    return $ENTRIES;
  }

  public final int getValue() {
    return this.value;
  }
}

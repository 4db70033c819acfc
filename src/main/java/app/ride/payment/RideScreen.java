/*
 * Three screen identifiers, CydeNix, RideBottomSheet and BrateNor; getEntries lists them in that
 * order, built once.
 */
package app.ride.payment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RideScreen {
   CydeNix,
   RideBottomSheet,
   BrateNor;

   private static final EnumEntries<RideScreen> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<RideScreen> getEntries() {
      return $ENTRIES;
   }
}

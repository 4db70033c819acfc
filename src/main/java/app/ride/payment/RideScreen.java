package app.ride.payment;

import app.enums.a_2;
import app.enums.b_2;

public enum RideScreen {
   CydeNix,
   RideBottomSheet,
   BrateNor;

   /**
    * The entries list is created once and shared by every getEntries() call.
    */
   private static final a_2<RideScreen> $ENTRIES = b_2.enumEntries(values());

   public static a_2<RideScreen> getEntries() {
      return $ENTRIES;
   }
}

/*
 * Defines three activity widget tags as plain enum constants with no string values, so their names
 * and order carry all their meaning, and @Keep stops shrinking from renaming them.
 */
package taxi.tap30.passenger.feature.superapp.test;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum UiTestTags {
   ActivityWidgetVehicleModel,
   ActivityWidgetDriverName,
   ActivityWidgetRideStatusText;

   private static final EnumEntries $ENTRIES;

   static {
      UiTestTags[] entries = values();
      $ENTRIES = EnumEntriesKt.enumEntries(entries);
   }

   public static EnumEntries<UiTestTags> getEntries() {
      return $ENTRIES;
   }
}

/*
 * Maps the two discount status strings in JSON to constants, and "IN_USE" becomes InUse only
 * through its annotation, so renaming a constant leaves the wire value unchanged.
 */
package taxi.tap30.passenger.feature.superapp.oldDiscountCenter.data;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DiscountStatusDto {
   @SerializedName("AVAILABLE")
   Available,
   @SerializedName("IN_USE")
   InUse;

   private static final EnumEntries $ENTRIES;

   static {
      DiscountStatusDto[] entries = values();
      $ENTRIES = EnumEntriesKt.enumEntries(entries);
   }

   public static EnumEntries<DiscountStatusDto> getEntries() {
      return $ENTRIES;
   }
}

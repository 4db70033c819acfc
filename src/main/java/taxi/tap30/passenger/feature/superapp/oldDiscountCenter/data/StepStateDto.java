/*
 * Maps step states read from JSON to three constants, matching "IN_PROGRESS" to InProgress through
 * its annotation.
 */
package taxi.tap30.passenger.feature.superapp.oldDiscountCenter.data;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StepStateDto {
   @SerializedName("DONE")
   Done,
   @SerializedName("IN_PROGRESS")
   InProgress,
   @SerializedName("PENDING")
   Pending;

   /**
    * Built once in the static block from values(), so its order follows the declarations: Done,
    * InProgress, Pending.
    */
   private static final EnumEntries $ENTRIES;

   static {
      StepStateDto[] entries = values();
      $ENTRIES = EnumEntriesKt.enumEntries(entries);
   }

   public static EnumEntries<StepStateDto> getEntries() {
      return $ENTRIES;
   }
}

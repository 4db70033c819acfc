/*
 * Maps the delivery destination kinds in search JSON to constants with the same spelling.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeliverToTypeDto {
   /**
    * Listed first, so it has ordinal 0 and heads getEntries, yet a string not named here reads as
    * null under Gson's default enum handling, not as this constant.
    */
   @SerializedName("DELIVER_TO_TYPE_UNSPECIFIED")
   DELIVER_TO_TYPE_UNSPECIFIED,
   @SerializedName("FAVORITE")
   FAVORITE,
   @SerializedName("RECENT")
   RECENT,
   @SerializedName("CURRENT_LOCATION")
   CURRENT_LOCATION;

   private static final EnumEntries $ENTRIES;

   static {
      DeliverToTypeDto[] entries = values();
      $ENTRIES = EnumEntriesKt.enumEntries(entries);
   }

   public static EnumEntries<DeliverToTypeDto> getEntries() {
      return $ENTRIES;
   }
}

/*
 * Lists the six display type strings read from search JSON, with each constant matching its
 * serialized string exactly.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DisplayTypeDto {
   /**
    * Only a listed value: a string absent from this enum still reads as null, not as
    * DISPLAY_UNKNOWN.
    */
   @SerializedName("DISPLAY_UNKNOWN")
   DISPLAY_UNKNOWN,
   @SerializedName("DISPLAY_LIST")
   DISPLAY_LIST,
   @SerializedName("DISPLAY_CAROUSEL")
   DISPLAY_CAROUSEL,
   @SerializedName("DISPLAY_GRID")
   DISPLAY_GRID,
   @SerializedName("DISPLAY_BADGE")
   DISPLAY_BADGE,
   @SerializedName("DISPLAY_DESCRIPTION")
   DISPLAY_DESCRIPTION;

   private static final EnumEntries $ENTRIES;

   static {
      DisplayTypeDto[] entries = values();
      $ENTRIES = EnumEntriesKt.enumEntries(entries);
   }

   public static EnumEntries<DisplayTypeDto> getEntries() {
      return $ENTRIES;
   }
}

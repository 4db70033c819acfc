/*
 * Lists the section layout variants read from JSON by Gson, each matched to the exact string in
 * its annotation, and getEntries returns the constants in declaration order.
 */
package taxi.tap30.passenger.feature.superapp.discovery.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SectionVariantDto {
   @SerializedName("NARROW")
   NARROW,
   @SerializedName("SQUARE")
   SQUARE,
   @SerializedName("NARROW_SMALL")
   NARROW_SMALL,
   @SerializedName("DEFAULT")
   DEFAULT;

   private static final EnumEntries $ENTRIES;

   static {
      SectionVariantDto[] entries = values();
      $ENTRIES = EnumEntriesKt.enumEntries(entries);
   }

   public static EnumEntries<SectionVariantDto> getEntries() {
      return $ENTRIES;
   }
}

/*
 * Names four variants read from JSON, with each constant spelled exactly as its serialized string.
 */
package taxi.tap30.passenger.feature.superapp.oldDiscountCenter.data;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VariantDto {
   @SerializedName("CLAY")
   CLAY,
   @SerializedName("WHISPER")
   WHISPER,
   @SerializedName("AZURE")
   AZURE,
   @SerializedName("FLAME")
   FLAME;

   /**
    * Filled once at class load, so reordering the constants changes both this list's order and
    * each constant's ordinal.
    */
   private static final EnumEntries $ENTRIES;

   static {
      VariantDto[] entries = values();
      $ENTRIES = EnumEntriesKt.enumEntries(entries);
   }

   public static EnumEntries<VariantDto> getEntries() {
      return $ENTRIES;
   }
}

/*
 * Maps the cell tower radio type strings in geolocation JSON to six constants spelled the same
 * way, from GSM and CDMA through WCDMA, LTE and NR.
 */
package taxi.tap30.passenger.geolocation.api.dto.celltower;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CellTowerRadioTypeDto {
   /**
    * The unspecified type has ordinal 0 but is no fallback, since a string missing from this enum
    * reads as null.
    */
   @SerializedName("RADIO_TYPE_UNSPECIFIED")
   RADIO_TYPE_UNSPECIFIED,
   @SerializedName("RADIO_TYPE_GSM")
   RADIO_TYPE_GSM,
   @SerializedName("RADIO_TYPE_CDMA")
   RADIO_TYPE_CDMA,
   @SerializedName("RADIO_TYPE_WCDMA")
   RADIO_TYPE_WCDMA,
   @SerializedName("RADIO_TYPE_LTE")
   RADIO_TYPE_LTE,
   @SerializedName("RADIO_TYPE_NR")
   RADIO_TYPE_NR;

   private static final EnumEntries $ENTRIES;

   static {
      CellTowerRadioTypeDto[] entries = values();
      $ENTRIES = EnumEntriesKt.enumEntries(entries);
   }

   public static EnumEntries<CellTowerRadioTypeDto> getEntries() {
      return $ENTRIES;
   }
}

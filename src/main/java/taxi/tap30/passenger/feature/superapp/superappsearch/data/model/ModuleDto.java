/*
 * Names the eight modules that search JSON can refer to, from MODULE_ALL to MODULE_DOCTOR, each
 * serialized under its own name.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ModuleDto {
   @SerializedName("MODULE_ALL")
   MODULE_ALL,
   @SerializedName("MODULE_FOOD")
   MODULE_FOOD,
   @SerializedName("MODULE_SHOP")
   MODULE_SHOP,
   @SerializedName("MODULE_SUPERMARKET")
   MODULE_SUPERMARKET,
   @SerializedName("MODULE_RIDE")
   MODULE_RIDE,
   @SerializedName("MODULE_NETCHARGE")
   MODULE_NETCHARGE,
   @SerializedName("MODULE_FINANCE")
   MODULE_FINANCE,
   @SerializedName("MODULE_DOCTOR")
   MODULE_DOCTOR;

   /**
    * getEntries returns this list in declaration order, so MODULE_ALL sits at index 0 and
    * MODULE_DOCTOR at index 7.
    */
   private static final EnumEntries $ENTRIES;

   static {
      ModuleDto[] entries = values();
      $ENTRIES = EnumEntriesKt.enumEntries(entries);
   }

   public static EnumEntries<ModuleDto> getEntries() {
      return $ENTRIES;
   }
}

/*
 * Maps the JSON discount type strings "COUPON" and "REWARD" to Coupon and Reward, and getEntries
 * hands out one list, built once at class load, in declaration order.
 */
package taxi.tap30.passenger.feature.superapp.oldDiscountCenter.data;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DiscountTypeDto {
   @SerializedName("COUPON")
   Coupon,
   @SerializedName("REWARD")
   Reward;

   private static final EnumEntries $ENTRIES;

   static {
      DiscountTypeDto[] entries = values();
      $ENTRIES = EnumEntriesKt.enumEntries(entries);
   }

   public static EnumEntries<DiscountTypeDto> getEntries() {
      return $ENTRIES;
   }
}

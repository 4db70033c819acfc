/*
 * Maps upper-snake JSON incentive names onto camel-case constants through @SerializedName, so Gson
 * reads and writes "PRICE_LOCK" rather than "PriceLock".
 */
package taxi.tap30.passenger.ridepreview.data.api.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IncentiveTypeDto {
    @SerializedName("CLASSIC")
    Classic,
    @SerializedName("RETURN_RIDE")
    ReturnRide,
    @SerializedName("BACK_TO_BACK")
    BackToBack,
    @SerializedName("PRICE_LOCK")
    PriceLock;

    public static EnumEntries<IncentiveTypeDto> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}

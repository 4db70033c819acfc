/*
 * Maps the ride-state strings "pick_up" and "in_ride" to two enum constants through Gson's
 * SerializedName. getEntries returns the entries built once from values().
 */
package ir.sollafen.pickuproute.api.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RideRoutingRideStateDto {
    @SerializedName("pick_up")
    PickUp,
    @SerializedName("in_ride")
    GallaRo;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RideRoutingRideStateDto> getEntries() {
        return $ENTRIES;
    }
}

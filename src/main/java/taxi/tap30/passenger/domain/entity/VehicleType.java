/*
 * Vehicle kinds that Gson reads and writes as the strings in SerializedName; a JSON value matching
 * neither string deserializes to null.
 */
package taxi.tap30.passenger.domain.entity;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VehicleType {
    @SerializedName("MOTORCYCLE")
    MOTORCYCLE,
    @SerializedName("CAR")
    CAR;

    public static EnumEntries<VehicleType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}

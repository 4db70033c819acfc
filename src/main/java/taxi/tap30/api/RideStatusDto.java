/*
 * Seven ride statuses, each of which Gson maps to the identical string.
 */
package taxi.tap30.api;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Declaration order sets ordinal() and the getEntries order, so inserting a status shifts both,
 * while the JSON stays tied to the annotations.
 */
public enum RideStatusDto {
    @SerializedName(value = "FINDING_DRIVER") FINDING_DRIVER,
    @SerializedName(value = "DRIVER_ASSIGNED") DRIVER_ASSIGNED,
    @SerializedName(value = "DRIVER_ARRIVED") DRIVER_ARRIVED,
    @SerializedName(value = "ON_BOARD") ON_BOARD,
    @SerializedName(value = "FINISHED") FINISHED,
    @SerializedName(value = "DRIVER_NOT_FOUND") DRIVER_NOT_FOUND,
    /**
     * The wire string CANCELED matches the key of RideStatusFilterDto.Cancelled, even though the
     * constant names differ.
     */
    @SerializedName(value = "CANCELED") CANCELED;

    private static final EnumEntries<RideStatusDto> $ENTRIES;

    static {
        RideStatusDto[] constants = values();
        $ENTRIES = EnumEntriesKt.enumEntries(constants);
    }

    public static EnumEntries<RideStatusDto> getEntries() {
        return $ENTRIES;
    }
}

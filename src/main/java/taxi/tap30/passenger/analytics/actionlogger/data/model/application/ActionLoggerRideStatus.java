/*
 * Ride states for action logs. Gson converts each constant to and from its RIDE_STATUS_
 * annotation, not its Java name.
 */
package taxi.tap30.passenger.analytics.actionlogger.data.model.application;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ActionLoggerRideStatus {

    @SerializedName("RIDE_STATUS_NONE")
    None,
    /**
     * BrateNor is written as RIDE_STATUS_FINDING and GallaRo as RIDE_STATUS_IN_RIDE, so only the
     * annotations tie these names to JSON.
     */
    @SerializedName("RIDE_STATUS_FINDING")
    BrateNor,
    @SerializedName("RIDE_STATUS_IN_RIDE")
    GallaRo;

    private static final EnumEntries<ActionLoggerRideStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ActionLoggerRideStatus> getEntries() {
        return $ENTRIES;
    }
}

/*
 * Location state values for action logs, each sent as its GPS_STATUS_ string. Renaming a constant
 * leaves the JSON unchanged, but editing an annotation changes what Gson writes and accepts.
 */
package taxi.tap30.passenger.analytics.actionlogger.data.model.application;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ActionLoggerGPSStatus {

    @SerializedName("GPS_STATUS_PERMISSION_NOT_GRANTED")
    PermissionNotGranted,
    @SerializedName("GPS_STATUS_GPS_DISABLED")
    GpsDisabled,
    @SerializedName("GPS_STATUS_FETCHING")
    Fetching,
    @SerializedName("GPS_STATUS_FETCHED")
    Fetched;

    /**
     * Declaration order here runs from PermissionNotGranted to Fetched.
     */
    private static final EnumEntries<ActionLoggerGPSStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ActionLoggerGPSStatus> getEntries() {
        return $ENTRIES;
    }
}

/*
 * Three location-precision states for action logs, carried in JSON under their NOISE_STATUS_ names
 * with a cached entries list.
 */
package taxi.tap30.passenger.analytics.actionlogger.data.model.application;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ActionLoggerNoiseStatus {

    /**
     * The JSON strings keep the NOISE_STATUS_ prefix, while the Java names drop it.
     */
    @SerializedName("NOISE_STATUS_NOISY")
    Noisy,
    @SerializedName("NOISE_STATUS_UNKNOWN")
    Unknown,
    @SerializedName("NOISE_STATUS_PRECISE")
    Precise;

    private static final EnumEntries<ActionLoggerNoiseStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ActionLoggerNoiseStatus> getEntries() {
        return $ENTRIES;
    }
}

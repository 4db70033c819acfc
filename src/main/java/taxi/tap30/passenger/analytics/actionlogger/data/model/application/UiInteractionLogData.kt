/*
 * Describes one UI interaction event for the action logger; Gson writes each property under the
 * key in its annotation.
 */
package taxi.tap30.passenger.analytics.actionlogger.data.model.application

import com.google.gson.annotations.SerializedName

/**
 * Only type is required and every other field defaults to null, so callers set just what applies;
 * renaming a property leaves its JSON key unchanged.
 */
data class UiInteractionLogData(
    @SerializedName("type")
    val type: UiInteractionEventType,

    @SerializedName("location")
    val location: ActionLoggerLocation? = null,

    @SerializedName("location_status")
    val locationStatus: ActionLoggerNoiseStatus? = null,

    @SerializedName("gpsStatus")
    val gpsStatus: ActionLoggerGPSStatus? = null,

    @SerializedName("zoomLevel")
    val zoomLevel: Float? = null,

    @SerializedName("closeBy")
    val closeBy: ActionLoggerCloseBy? = null,

    @SerializedName("screenName")
    val screenName: ActionLoggerScreenName? = null,
)

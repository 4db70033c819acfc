/*
 * Describes one map-interaction action-log event as a Gson-mapped record whose type is required
 * and whose other fields default to null.
 */
package taxi.tap30.passenger.analytics.actionlogger.data.model.application

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * The location_status, gpsStatus, location and zoomLevel keys match those in MainEventLogData, so
 * both records report location state under the same JSON names.
 */
data class MapInteractionLogData(
    @SerializedName("type")
    val type: MapInteractionEventType,

    @SerializedName("zoomLevel")
    val zoomLevel: Float? = null,

    @SerializedName("location_status")
    val locationStatus: ActionLoggerNoiseStatus? = null,

    @SerializedName("gpsStatus")
    val gpsStatus: ActionLoggerGPSStatus? = null,

    @SerializedName("location")
    val location: ActionLoggerLocation? = null,

    @SerializedName("entranceId")
    val entranceId: String? = null,

    @SerializedName("blueDotLocation")
    val blueDotLocation: Coordinates? = null
)

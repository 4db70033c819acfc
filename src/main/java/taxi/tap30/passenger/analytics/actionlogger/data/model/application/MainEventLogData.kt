/*
 * Holds the data of one main action-log event as a Gson-mapped record. Only the event type is
 * required, and every other field defaults to null, so each event fills in just the fields that
 * apply to it.
 */
package taxi.tap30.passenger.analytics.actionlogger.data.model.application

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * Each field's JSON key comes from SerializedName, and the keys mix snake_case (ride_status,
 * location_status) with camelCase (gpsStatus, openBy). Renaming a property leaves the output
 * unchanged, but editing a key string changes the wire format. With Gson's default settings, null
 * fields are left out.
 */
data class MainEventLogData(

    @SerializedName("type")
    val type: MainEventType,

    @SerializedName("ride_status")
    val rideStatus: ActionLoggerRideStatus? = null,

    @SerializedName("location")
    val location: ActionLoggerLocation? = null,

    @SerializedName("location_status")
    val locationStatus: ActionLoggerNoiseStatus? = null,

    @SerializedName("gpsStatus")
    val gpsStatus: ActionLoggerGPSStatus? = null,

    @SerializedName("openBy")
    val openBy: ActionLoggerOpenBy? = null,

    @SerializedName("searchItemIndex")
    val searchItemIndex: Int? = null,

    @SerializedName("source")
    val source: ActionLoggerSource? = null,

    @SerializedName("zoomLevel")
    val zoomLevel: Float? = null,

    @SerializedName("origin")
    val origin: Coordinates? = null,

    @SerializedName("destination")
    val destination: Coordinates? = null,

    @SerializedName("closeBy")
    val closeBy: ActionLoggerCloseBy? = null,

    @SerializedName("previewToken")
    val previewToken: String? = null
)

/*
 * Holds a latitude and longitude pair for action logs, with an optional radius that stays null
 * unless given.
 */
package taxi.tap30.passenger.analytics.actionlogger.data.model.application

import com.google.gson.annotations.SerializedName

data class ActionLoggerLocation(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("radius")
    val radius: Float? = null
)

/*
 * Holds one labelled day window as Gson-mapped JSON: a text label plus start and end times as
 * TimeEpoch values.
 */
package taxi.tap30.passenger.ridepreview.data.api.dto.prebook

import com.google.gson.annotations.SerializedName

import taxi.tap30.passenger.domain.entity.TimeEpoch

data class PreBookAvailableDayDto(
    @SerializedName("dayLabel")
    val dayLabel: String,
    @SerializedName("startTime")
    val startTime: TimeEpoch,
    @SerializedName("endTime")
    val endTime: TimeEpoch
)

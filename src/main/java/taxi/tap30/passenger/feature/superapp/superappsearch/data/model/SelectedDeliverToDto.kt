/*
 * Maps a JSON delivery target; id and type accept null yet have no defaults, so Kotlin callers
 * must pass them explicitly.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.CoordinatesDto

data class SelectedDeliverToDto(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String,
    @SerializedName("shortAddress") val shortAddress: String,
    @SerializedName("location") val location: CoordinatesDto,
    @SerializedName("type") val type: DeliverToTypeDto?
)

/*
 * Gson maps one suggestion entry here: an id, a title, an integer icon id, a short address and a
 * CoordinatesDto location, all non-null in Kotlin; GetDeliverToSuggestionResponseDto holds these
 * as its suggestions list.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.CoordinatesDto

data class DeliverToSuggestionDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("iconId")
    val iconId: Int,
    @SerializedName("shortAddress")
    val shortAddress: String,
    @SerializedName("location")
    val location: CoordinatesDto
)

/*
 * Gson pairs an optional selected deliverTo, null when absent, with a non-null list of
 * DeliverToSuggestionDto entries read from "suggestions".
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class GetDeliverToSuggestionResponseDto(
    @SerializedName("deliverTo")
    val deliverTo: SelectedDeliverToDto?,
    @SerializedName("suggestions")
    val suggestions: List<DeliverToSuggestionDto>
)

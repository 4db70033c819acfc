/*
 * Gson model of a suggested origin and extra origins; either may be absent, leaving null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class OriginSuggestionDto(
    @SerializedName("suggestedOrigin")
    val suggestedOrigin: CoordinatesDto?,

    @SerializedName("additionalSuggestedOrigins")
    val additionalSuggestedOrigins: List<CoordinatesDto>?,
)

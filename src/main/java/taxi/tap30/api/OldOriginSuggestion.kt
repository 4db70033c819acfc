/*
 * Gson maps an optional main suggested origin plus an optional list of further coordinates.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

data class OldOriginSuggestion(
        @b_2("suggestedOrigin")
        val suggestedOrigin: CoordinatesDto?,
        @b_2("additionalSuggestedOrigins")
        val additionalSuggestedOrigins: List<CoordinatesDto>?)

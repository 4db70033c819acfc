/*
 * Gson fills suggestedOrigins from the JSON field of that name.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.SuggestedLocation

data class OriginSuggestionResponse(
    @SerializedName("suggestedOrigins")
    val suggestedOrigins: List<SuggestedLocation>,
)

/*
 * Describes one suggestion as its text plus optional venture and ventureFa values, which stay null
 * when omitted.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class SuggestionDto(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("venture")
    val venture: String? = null,
    @SerializedName("ventureFa")
    val ventureFa: String? = null,
)

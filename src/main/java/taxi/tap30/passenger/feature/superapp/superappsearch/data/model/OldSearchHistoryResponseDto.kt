/*
 * Gson model holding a list of past search query strings.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class OldSearchHistoryResponseDto(
    @SerializedName("queries")
    val queries: List<String>,
)

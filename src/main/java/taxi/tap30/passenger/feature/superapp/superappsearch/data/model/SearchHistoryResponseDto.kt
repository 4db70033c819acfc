/*
 * Carries past search queries as plain strings, read by Gson from the queries key.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class SearchHistoryResponseDto(
    @SerializedName("queries") val queries: List<String>,
)

/*
 * Gson response carrying a trends title and its search chips, defaulting to empty.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class GetTrendsResponseDto(
  @SerializedName("title") val title: String = "",
  @SerializedName("chips") val chips: List<SearchChipDto> = emptyList(),
)

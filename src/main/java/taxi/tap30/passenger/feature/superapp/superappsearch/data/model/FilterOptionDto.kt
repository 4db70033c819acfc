/*
 * Gson model of a search filter option: a type code and display title.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class FilterOptionDto(
  @SerializedName("filterType") val filterType: String = "FILTER_OPTION_UNSPECIFIED",
  @SerializedName("title") val title: String = "",
)

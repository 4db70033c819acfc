/*
 * Groups result sections under a venture key with an optional heading and show-more label;
 * sections keep the order they arrive in, and a missing venture stays empty.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class SectionGroupDto(
    @SerializedName("venture")
    val venture: String = "",
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("sections")
    val sections: List<SearchSectionDto> = emptyList(),
    @SerializedName("showMoreTitle")
    val showMoreTitle: String? = null,
)

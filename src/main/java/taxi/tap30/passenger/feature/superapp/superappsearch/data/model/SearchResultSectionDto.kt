package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

// One titled section of the search response, holding its sub-sections
data class SearchResultSectionDto(
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: String,
    @SerializedName("displayType") val displayType: DisplayTypeDto,
    @SerializedName("hasMoreItems") val hasMoreItems: Boolean,
    @SerializedName("backgroundLink") val backgroundLink: String? = null,
    @SerializedName("subSections") val subSections: List<SearchSubSectionDto>? = null,
    @SerializedName("queryId") val queryId: String? = null,
    @SerializedName("moreItemsLink") val moreItemsLink: String? = null,
    @SerializedName("total") val total: Int? = null
)

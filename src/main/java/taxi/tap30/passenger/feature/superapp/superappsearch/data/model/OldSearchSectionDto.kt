/*
 * Gson model for one section of a search result, carrying display data, optional paging links and
 * counts, and optional nested sub-sections.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class OldSearchSectionDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("displayType")
    val displayType: OldDisplayTypeDto,
    @SerializedName("hasMoreItems")
    val hasMoreItems: Boolean,
    @SerializedName("backgroundLink")
    val backgroundLink: String? = null,
    @SerializedName("subSections")
    val subSections: List<OldSearchSubSectionDto>? = null,
    @SerializedName("queryId")
    val queryId: String? = null,
    @SerializedName("moreItemsLink")
    val moreItemsLink: String? = null,
    @SerializedName("total")
    val total: Int? = null,
)

/*
 * Holds the top-level search reply: a query id, ordered section groups and optional pagination,
 * with absent keys keeping these defaults.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class SuperAppSearchResponseDto(
    @SerializedName("queryId")
    val queryId: String = "",
    @SerializedName("groups")
    val groups: List<SectionGroupDto> = emptyList(),
    @SerializedName("pagination")
    val pagination: PaginationDto? = null,
)

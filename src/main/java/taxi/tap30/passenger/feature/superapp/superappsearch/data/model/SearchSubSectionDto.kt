/*
 * Maps one sub-section of search results to and from JSON through Gson, keyed by each
 * SerializedName.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

/**
 * Title, type, displayType, hasMoreItems and products must be passed; the other five properties
 * default to null when constructed in Kotlin.
 */
data class SearchSubSectionDto(
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: String,
    @SerializedName("displayType") val displayType: DisplayTypeDto,
    @SerializedName("hasMoreItems") val hasMoreItems: Boolean,
    @SerializedName("vendor") val vendor: VendorDocumentDto? = null,
    @SerializedName("products") val products: List<ProductDocumentDto>,
    @SerializedName("backgroundLink") val backgroundLink: String? = null,
    @SerializedName("queryId") val queryId: String? = null,
    @SerializedName("moreItemsLink") val moreItemsLink: String? = null,
    @SerializedName("total") val total: Int? = null
)

/*
 * Gson model for a sub-section of a search section, repeating the section's display and paging
 * fields and adding an optional vendor and a product list.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class OldSearchSubSectionDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("displayType")
    val displayType: OldDisplayTypeDto,
    @SerializedName("hasMoreItems")
    val hasMoreItems: Boolean,
    @SerializedName("vendor")
    val vendor: OldVendorDocumentDto? = null,
    @SerializedName("products")
    val products: List<OldProductDocumentDto>,
    @SerializedName("backgroundLink")
    val backgroundLink: String? = null,
    @SerializedName("queryId")
    val queryId: String? = null,
    @SerializedName("moreItemsLink")
    val moreItemsLink: String? = null,
    @SerializedName("total")
    val total: Int? = null,
)

/*
 * Search section listing vendors; a missing title stays null and missing vendors give an empty
 * list.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class VendorListSectionDto(
    @SerializedName("title") val title: String? = null,
    @SerializedName("vendors") val vendors: List<VendorDto> = emptyList(),
)

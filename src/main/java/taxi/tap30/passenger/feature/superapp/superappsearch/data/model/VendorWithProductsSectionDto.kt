/*
 * Titled search section whose entries each pair a vendor with its products; missing vendors give
 * an empty list.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class VendorWithProductsSectionDto(
    @SerializedName("title") val title: String? = null,
    @SerializedName("vendors") val vendors: List<VendorWithProductsDto> = emptyList(),
)

/*
 * Search section listing products; a missing title stays null and missing products give an empty
 * list.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class ProductGridSectionDto(
    @SerializedName("title") val title: String? = null,
    @SerializedName("products") val products: List<ProductWithVendorDto> = emptyList(),
)

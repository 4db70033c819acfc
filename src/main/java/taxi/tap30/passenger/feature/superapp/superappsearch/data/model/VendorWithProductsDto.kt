/*
 * Pairs a vendor with its product cards; a missing vendor stays null and missing products give an
 * empty list.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class VendorWithProductsDto(
    @SerializedName("vendor") val vendor: VendorDto? = null,
    @SerializedName("products") val products: List<ProductCardDto> = emptyList(),
)

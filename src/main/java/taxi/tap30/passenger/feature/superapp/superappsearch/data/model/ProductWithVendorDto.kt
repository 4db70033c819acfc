/*
 * A product card that names its own vendor; a missing vendor stays null.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class ProductWithVendorDto(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("imageUrl") val imageUrl: String = "",
    @SerializedName("price") val price: PriceDto? = null,
    @SerializedName("available") val available: Boolean = true,
    @SerializedName("url") val url: String = "",
    @SerializedName("vendor") val vendor: ProductVendorDto? = null,
)

/*
 * One product card inside a vendor-with-products entry; the vendor sits on the parent entry.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class ProductCardDto(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("imageUrl") val imageUrl: String = "",
    @SerializedName("price") val price: PriceDto? = null,
    @SerializedName("available") val available: Boolean = true,
    @SerializedName("url") val url: String = "",
)

/*
 * The vendor shown beside a product in a product grid.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class ProductVendorDto(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("logoUrl") val logoUrl: String = "",
    @SerializedName("rating") val rating: Double = 0.0,
    @SerializedName("url") val url: String = "",
)

/*
 * Holds one product entry as Gson reads it from JSON, with each property bound to the JSON key of
 * the same name.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only id, storeName and name are non-null in Kotlin. The prices and the discount ratio are
 * strings, so they must be parsed before any arithmetic.
 */
data class ProductDto(
    @SerializedName("id") val id: String,
    @SerializedName("storeId") val storeId: String? = null,
    @SerializedName("storeName") val storeName: String,
    @SerializedName("name") val name: String,
    @SerializedName("cta") val cta: String? = null,
    @SerializedName("available") val available: Boolean? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("originalPrice") val originalPrice: String? = null,
    @SerializedName("discountRatio") val discountRatio: String? = null,
    @SerializedName("priceAfterDiscount") val priceAfterDiscount: String? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("stock") val stock: Int? = null,
)

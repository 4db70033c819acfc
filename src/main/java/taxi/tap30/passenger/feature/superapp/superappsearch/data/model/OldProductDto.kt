/*
 * Gson model of a product search result: its store and name, plus prices, discount and stock that
 * may be missing.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

/**
 * Prices and discountRatio are strings, not numbers; id, storeName and name are the only fields
 * without defaults.
 */
data class OldProductDto(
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

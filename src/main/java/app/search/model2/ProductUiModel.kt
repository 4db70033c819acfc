/*
 * Display model for one product, with prices held as ready-made strings; two derived properties
 * decide whether a discount is shown and which price to show.
 */
package app.search.model2

import androidx.compose.runtime.Stable

@Stable
data class ProductUiModel(
  val id: String,
  val storeId: String? = null,
  val storeName: String,
  val name: String,
  val cta: String? = null,
  val available: Boolean? = null,
  val imageUrl: String? = null,
  val originalPrice: String? = null,
  val discountRatio: String? = null,
  val priceAfterDiscount: String? = null,
  val category: String? = null,
  val provider: String? = null,
  val stock: Int? = null,
  val documentId: String
) {

  /**
   * All three price strings must be non-blank, so a ratio without an original price yields false.
   */
  val hasDiscount: Boolean
    get() = !discountRatio.isNullOrBlank() && !originalPrice.isNullOrBlank() && !priceAfterDiscount.isNullOrBlank()

  /**
   * Falls back to originalPrice when priceAfterDiscount is blank, so " " and "10" give "10"; null
   * when both are blank.
   */
  val currentPrice: String?
    get() = when {
      !priceAfterDiscount.isNullOrBlank() -> priceAfterDiscount
      !originalPrice.isNullOrBlank() -> originalPrice
      else -> null
    }
}

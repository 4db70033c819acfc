/*
 * Holds product display data plus an optional vendor, as listed by grid sections.
 */
package app.model

data class ProductWithVendor(
    val id: String,
    val title: String,
    val imageUrl: String,
    val price: Price?,
    val available: Boolean,
    val url: String,
    val vendor: ProductVendor?,
)

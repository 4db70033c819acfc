/*
 * Holds one product's display data, with an optional price, for card listings.
 */
package app.model

data class ProductCard(
    val id: String,
    val title: String,
    val imageUrl: String,
    val price: Price?,
    val available: Boolean,
    val url: String,
)

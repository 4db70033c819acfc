/*
 * Holds a vendor's name, logo, rating and link, shown alongside products.
 */
package app.model

data class ProductVendor(
    val id: String,
    val name: String,
    val logoUrl: String,
    val rating: Double,
    val url: String,
)

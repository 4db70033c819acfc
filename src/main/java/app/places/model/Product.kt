/*
 * Product record where only id, storeName, name and documentId are required; all other fields
 * default to null, and prices and the discount ratio are kept as strings.
 */
package app.places.model

data class Product(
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
    val documentId: String,
)

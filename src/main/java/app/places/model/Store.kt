/*
 * Describes a store by a required id and name, with every other attribute optional and defaulting
 * to null.
 */
package app.places.model

data class Store(
    val id: String,
    val name: String,
    val imageUrl: String? = null,
    val rating: Double? = null,
    val deliveryEta: String? = null,
    val category: String? = null,
    val address: String? = null,
    val isOpen: Boolean? = null,
    val documentCategory: String? = null,
    val documentId: String? = null,
)

/*
 * Vendor listing data with rating, open state and a nullable delivery option.
 */
package app.model

data class Vendor(
    val id: String,
    val title: String,
    val logoUrl: String,
    val rating: Double,
    val delivery: Delivery?,
    val isOpen: Boolean,
    val closedLabel: String,
    val url: String
)

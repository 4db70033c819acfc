/*
 * Represents a discount category: either a key with its text, or none.
 */
package app.data.sync

sealed class DiscountCategory {

    data class CustomCategory(val key: String, val text: String) : DiscountCategory()

    object EmptyCategory : DiscountCategory()
}

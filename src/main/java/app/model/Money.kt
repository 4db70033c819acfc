/*
 * Holds an integer amount, its currency and ready-made display text.
 */
package app.model

data class Money(
    val amount: Int,
    val currency: String,
    val display: String,
)

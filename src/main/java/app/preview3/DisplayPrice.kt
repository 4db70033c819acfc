/*
 * Carries price text, its currency, an optional old price and a price-lock flag.
 */
package app.preview3

import androidx.compose.runtime.Stable

@Stable
data class DisplayPrice(
    val price: String,
    val currency: String,
    val oldPrice: String?,
    val isPriceLock: Boolean,
)

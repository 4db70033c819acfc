/*
 * Compose-stable immutable pair of Long amounts: passenger share and discount.
 */
package app.ride.ui

import androidx.compose.runtime.Stable

@Stable
data class PriceShareUiModel(
    val passengerShare: Long,
    val discount: Long
)

package ridepreview.viewmodel

import androidx.compose.runtime.Stable

/**
 * A null selectedPriceIndex means the first price. Passenger count defaults to one.
 */
@Stable
data class SelectedRidePreviewService(
    val key: String,
    val selectedPriceIndex: Int? = null,
    val numberOfPassengers: Int = 1
)

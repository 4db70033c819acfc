/*
 * Holds a passenger's price share and its discount as whole Long amounts.
 */
package ridepreview

import androidx.compose.runtime.Stable

@Stable
data class PriceShareUiModel(val passengerShare: Long, val discount: Long)

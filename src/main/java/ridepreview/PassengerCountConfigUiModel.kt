/*
 * Holds the maximum passenger count together with a message string.
 */
package ridepreview

import androidx.compose.runtime.Stable

@Stable
data class PassengerCountConfigUiModel(
    val maxPassengerCount: Int,
    val message: String
)

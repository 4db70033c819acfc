/*
 * Carries a maximum passenger count together with a message string.
 */
package app.ride.ui

import androidx.compose.runtime.Stable

/**
 * Declares the class stable to Compose, which may then skip recomposition when an equal instance
 * is passed.
 */
@Stable
data class PassengerCountConfigUiModel(
    val maxPassengerCount: Int,
    val message: String,
)

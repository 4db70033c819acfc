/*
 * Wraps a single type string; equality compares only that string.
 */
package app.ride.ui

data class PointOfInterest(
    val type: String,
)

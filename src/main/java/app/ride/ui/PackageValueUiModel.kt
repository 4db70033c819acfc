/*
 * Holds a string key paired with a display title; as a data class, two instances are equal when
 * both fields match.
 */
package app.ride.ui

data class PackageValueUiModel(
    val key: String,
    val title: String,
)

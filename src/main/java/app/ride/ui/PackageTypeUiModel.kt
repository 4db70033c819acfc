/*
 * Pairs a key with its title; data-class equality compares both fields.
 */
package app.ride.ui

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class PackageTypeUiModel(
    val key: String,
    val title: String,
)

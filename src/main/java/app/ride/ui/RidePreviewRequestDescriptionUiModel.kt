/*
 * Title, description and hint texts for a service's request description.
 */
package app.ride.ui

import androidx.compose.runtime.Stable

@Stable
data class RidePreviewRequestDescriptionUiModel(
    val title: String,
    val description: String,
    val hint: String,
)

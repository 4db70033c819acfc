/*
 * Carries title, description and hint strings together as one Compose-stable UI model.
 */
package ridepreview

import androidx.compose.runtime.Stable

@Stable
data class RidePreviewRequestDescriptionUiModel(
    val title: String,
    val description: String,
    val hint: String
)

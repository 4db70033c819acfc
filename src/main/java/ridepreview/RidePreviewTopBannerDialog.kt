/*
 * Holds the optional image and required texts of the dialog a banner can carry.
 */
package ridepreview

data class RidePreviewTopBannerDialog(
    val imageUrl: String?,
    val title: String,
    val description: String,
    val buttonText: String
)

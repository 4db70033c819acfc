package app.ride.ui

/**
 * Only imageUrl may be null; the three text fields are always required.
 */
data class RidePreviewTopBannerDialog(
    val imageUrl: String?,
    val title: String,
    val description: String,
    val buttonText: String,
)

package app.ride.ui

/**
 * Gradient colors are kept as unparsed strings; imageUrl and dialog may be null.
 */
data class RidePreviewTopBanner(
    val title: String,
    val imageUrl: String?,
    val backgroundGradientStartColor: String,
    val backgroundGradientEndColor: String,
    val dialog: RidePreviewTopBannerDialog?,
)

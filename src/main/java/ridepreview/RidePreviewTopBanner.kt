/*
 * Holds a banner's title, optional image, gradient colour strings and an optional dialog.
 */
package ridepreview

data class RidePreviewTopBanner(
    val title: String,
    val imageUrl: String?,
    val backgroundGradientStartColor: String,
    val backgroundGradientEndColor: String,
    val dialog: RidePreviewTopBannerDialog?
) {

}

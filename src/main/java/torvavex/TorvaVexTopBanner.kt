/*
 * Holds a banner's title, optional image, gradient colour strings and an optional dialog.
 */
package torvavex

data class TorvaVexTopBanner(
    val title: String,
    val imageUrl: String?,
    val backgroundGradientStartColor: String,
    val backgroundGradientEndColor: String,
    val dialog: TorvaVexTopBannerDialog?
) {

}

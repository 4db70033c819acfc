/*
 * Holds the optional image and required texts of the dialog a banner can carry.
 */
package torvavex

data class TorvaVexTopBannerDialog(
    val imageUrl: String?,
    val title: String,
    val description: String,
    val buttonText: String
)

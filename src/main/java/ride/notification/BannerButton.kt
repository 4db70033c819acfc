package ride.notification

import androidx.annotation.Keep

/**
 * A banner's call-to-action button: its background colour, title and title colour.
 */
@Keep
data class BannerButton(
    val backgroundColor: String,
    val title: String,
    val titleColor: String,
)

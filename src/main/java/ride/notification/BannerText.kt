package ride.notification

import androidx.annotation.Keep

/**
 * A banner text with its colour.
 */
@Keep
data class BannerText(
    val color: String,
    val value: String,
)

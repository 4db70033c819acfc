package ride.notification

import androidx.annotation.Keep

/**
 * A banner's background colour and whether it spans the full width.
 */
@Keep
data class BannerStyle(
    val backgroundColor: String,
    val isFullWidth: Boolean,
)

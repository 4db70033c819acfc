/*
 * Describes a banner by image, style and id, plus optional button, text, link and display limit.
 */
package taxi.tap30.passenger.data

import androidx.annotation.Keep
import ride.notification.BannerButton
import ride.notification.BannerStyle
import ride.notification.BannerText

@Keep
data class Banner(
    val bannerImage: String,
    val bannerButton: BannerButton? = null,
    val clickable: Boolean,
    val id: String,
    val link: String? = null,
    val bannerStyle: BannerStyle,
    val bannerText: BannerText? = null,
    val bannerTitle: BannerText?,
    val isFullImage: Boolean,
    val displayLimit: Int?= null
)

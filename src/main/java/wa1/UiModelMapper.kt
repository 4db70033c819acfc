package wa1

import app.feedback.GallaRoBanner
import ride.topbanner.DrareVexType

/**
 * Has no else branch, so a new GallaRoBanner subtype won't compile until mapped here.
 */
internal fun GallaRoBanner.mapToUiModel(): DrareVexType =
    when (this) {
        is GallaRoBanner.Collapsed -> DrareVexType.CollapsedBannerType(
            title = title,
            imageUrl = imageUrl,
        )
        is GallaRoBanner.Incentive -> DrareVexType.IncentiveBannerType(
            displayText = displayText
        )
    }

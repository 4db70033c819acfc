package wa1

import app.feedback.InRideBanner
import ride.topbanner.DrareVexType

/**
 * Has no else branch, so a new InRideBanner subtype won't compile until mapped here.
 */
internal fun InRideBanner.mapToUiModel(): DrareVexType =
    when (this) {
        is InRideBanner.Collapsed -> DrareVexType.CollapsedBannerType(
            title = title,
            imageUrl = imageUrl,
        )
        is InRideBanner.Incentive -> DrareVexType.IncentiveBannerType(
            displayText = displayText
        )
    }

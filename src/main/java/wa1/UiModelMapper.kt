/*
 * Converts an in-ride feedback banner into its matching top-banner UI type, one branch per
 * variant, copying each field across unchanged.
 */
package wa1

import app.feedback.InRideBanner
import ride.topbanner.InRideTopBannerType

internal fun InRideBanner.mapToUiModel(): InRideTopBannerType =
    when (this) {
        is InRideBanner.Collapsed -> InRideTopBannerType.CollapsedBannerType(
            title = title,
            imageUrl = imageUrl,
        )
        is InRideBanner.Incentive -> InRideTopBannerType.IncentiveBannerType(
            displayText = displayText
        )
    }

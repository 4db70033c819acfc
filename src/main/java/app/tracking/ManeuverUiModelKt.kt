/*
 * Builds a ManeuverUiModel from a PrimaryBanner, taking the road name from the banner's text and
 * every other field from the arguments.
 */
package app.tracking

import androidx.annotation.DrawableRes
import app.navigation10.PrimaryBanner

fun PrimaryBanner.toManeuverUiModel(
    primaryId: String,
    @DrawableRes iconId: Int,
    remainingDistance: DistanceUiState
): ManeuverUiModel {
    return ManeuverUiModel(
        id = primaryId,
        iconId = iconId,
        roadName = this.text,
        remainingDistance = remainingDistance
    )
}

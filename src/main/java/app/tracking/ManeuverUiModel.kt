/*
 * Bundles what one maneuver entry needs: identifier, drawable icon, optional road name and
 * remaining distance.
 */
package app.tracking

import androidx.annotation.DrawableRes

data class ManeuverUiModel(
    val id: String,
    @DrawableRes val iconId: Int,
    val roadName: String?,
    val remainingDistance: DistanceUiState
)

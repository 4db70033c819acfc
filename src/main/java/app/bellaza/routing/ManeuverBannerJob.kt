/*
 * Builds banner models for the route steps from startIndex to endIndex and stores them as the
 * state's maneuver list.
 */
package app.bellaza.routing

import kotlinx.collections.immutable.toImmutableList
import app.tracking.ManeuverUiModel

internal suspend fun RoutingViewModel.maneuverBannerJob(
    startIndex: Int,
    endIndex: Int,
    stepOffset: Int
) {
    // Steps for which no banner model is built are skipped.
    val maneuvers: List<ManeuverUiModel> = findRemainingSteps(startIndex, endIndex)
        ?.mapIndexedNotNull { index, step ->
            buildManeuverUiModel(index, endIndex, startIndex, stepOffset, step)
        } ?: emptyList()

    // When findRemainingSteps returns null, the state still gets an empty list, which clears any
    // earlier banners.
    applyState {
        copy(maneuvers = maneuvers.toImmutableList())
    }
}

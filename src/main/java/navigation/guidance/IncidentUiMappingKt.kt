/*
 * Converts an IncidentInfo into the bottom bar's IncidentUiModel, dropping the route indices and
 * translating the hazard type.
 */
package navigation.guidance

import app.bottombar.IncidentType
import app.bottombar.IncidentUiModel
import app.navigation10.RoadHazardType

fun IncidentInfo.toIncidentUiModel(): IncidentUiModel {
    return IncidentUiModel(
        id,
        remainingDistance,
        when (type) {
            // This when is used as a value and has no else branch, so any new RoadHazardType value
            // needs a mapping here before the code compiles.
            RoadHazardType.SPEED_BUMP -> IncidentType.SpeedBump
            RoadHazardType.SPEED_CAMERA -> IncidentType.SpeedLimitCamera
            RoadHazardType.POLICE -> IncidentType.Police
        },
        needsConfirmation
    )
}

/*
 * Describes one road hazard: where on the route it lies, its type, remaining distance and whether
 * it needs confirmation.
 */
package navigation.guidance

import app.navigation10.RoadHazardType
import app.tracking.DistanceUiState

data class IncidentInfo(
    val routeIndex: Int,
    val stepIndex: Int,
    val legIndex: Int,
    val remainingDistance: DistanceUiState?,
    val type: RoadHazardType,
    val needsConfirmation: Boolean,
    val id: String?,
)

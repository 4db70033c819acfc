package app.bottombar

import app.tracking.DistanceUiState

/**
 * Represents the UI model representing an incident on the map.
 *
 * @property id The unique identifier of this incident.
 * @property remainingDistance The distance to the incident.
 * @property type The type of incident.
 * @property needsConfirmation If true, the map user will be asked if they still see this incident.
 */
data class IncidentUiModel(
    val id: String?,
    val remainingDistance: DistanceUiState?,
    val type: IncidentType,
    val needsConfirmation: Boolean
)

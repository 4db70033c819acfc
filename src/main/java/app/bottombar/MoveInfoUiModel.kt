package app.bottombar

/**
 * Represents the UI model of the maneuver information that will be shown to the map user.
 *
 * @property legIndex Index of the current leg in the current route.
 * @property stepIndex Index of the current step in the current leg.
 * @property type "Type" of the current maneuver.
 * @property modifier "Modifier" of the current maneuver.
 * @property remainingDistance Distance remaining for the maneuver to end.
 * @property currentStepTraveledDistance Distance traveled by the map user in the current step.
 */
data class MoveInfoUiModel(
    val legIndex: Int? = null,
    val stepIndex: Int? = null,
    val type: String? = null,
    val modifier: String? = null,
    val remainingDistance: Double? = null,
    val currentStepTraveledDistance: Double? = null
)

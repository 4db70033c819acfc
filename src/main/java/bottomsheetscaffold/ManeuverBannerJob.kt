package bottomsheetscaffold

/**
 * Maps the remaining steps for the given geometry to maneuver UI models and stores them in state.
 */
class ManeuverBannerJob(
    private val viewModel: PreviewViewModel,
    private val geometry: String,
) {
    suspend operator fun invoke() {
        val steps = viewModel.getCurrentLegRemainingSteps(geometry)
        // Indices come from the unfiltered steps, so dropped steps leave gaps; null steps give an
        // empty list, which replaces any shown maneuvers.
        val maneuvers =
            steps?.mapIndexedNotNull { index, step ->
                viewModel.getManeuver(index, step)
            } ?: emptyList()

        viewModel.applyState(ApplyManeuverBannerState(maneuvers))
    }
}

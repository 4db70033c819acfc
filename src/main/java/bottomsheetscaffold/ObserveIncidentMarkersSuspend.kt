/*
 * Mirrors incident map markers into preview state and prefixes each id with PREVIEW, so an id "a"
 * becomes "PREVIEWa".
 */
package bottomsheetscaffold

import kotlinx.collections.immutable.toImmutableList

private class ObserveIncidentMarkersSuspend(
    private val viewModel: PreviewViewModel,
) {
    suspend operator fun invoke() {
        viewModel.incidentMapMarkersUseCase.execute().collect { markers ->
            viewModel.applyState { state ->
                state.copy(incidentMarkers = markers.map { it.copy(id = "PREVIEW${it.id}") }.toImmutableList())
            }
        }
    }
}

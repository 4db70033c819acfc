/*
 * Reducer: given a PreviewViewModel.State, it returns a copy whose maneuvers are replaced by the
 * held list made immutable, with other fields unchanged.
 */
package bottomsheetscaffold

import app.tracking.ManeuverUiModel
import kotlinx.collections.immutable.toImmutableList

class ApplyManeuverBannerState(
    private val maneuvers: List<ManeuverUiModel>,
) : (PreviewViewModel.State) -> PreviewViewModel.State {
    override fun invoke(state: PreviewViewModel.State): PreviewViewModel.State =
        state.copy(maneuvers = maneuvers.toImmutableList())
}

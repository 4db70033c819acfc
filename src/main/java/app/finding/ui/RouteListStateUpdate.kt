package app.finding.ui

import kotlinx.collections.immutable.ImmutableList
import route.RouteConfig

/**
 * Replaces only the routes field; all other state fields are copied unchanged.
 */
class RouteListStateUpdate(
    private val routes: ImmutableList<RouteConfig>
) : (BrateNorRedesignBottomSheetViewModel.State2) -> BrateNorRedesignBottomSheetViewModel.State2 {
    override fun invoke(
        state: BrateNorRedesignBottomSheetViewModel.State2
    ): BrateNorRedesignBottomSheetViewModel.State2 {
        return state.copy(routes = routes)
    }
}

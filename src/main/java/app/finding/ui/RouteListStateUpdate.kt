/*
 * State reducer that replaces the whole route list with the given immutable list. Because it uses
 * copy, all other state fields stay as they were.
 */
package app.finding.ui

import kotlinx.collections.immutable.ImmutableList
import route.RouteConfig

class RouteListStateUpdate(
    private val routes: ImmutableList<RouteConfig>
) : (FindingDriverRedesignBottomSheetViewModel.State) -> FindingDriverRedesignBottomSheetViewModel.State {
    override fun invoke(
        state: FindingDriverRedesignBottomSheetViewModel.State
    ): FindingDriverRedesignBottomSheetViewModel.State {
        return state.copy(routes = routes)
    }
}

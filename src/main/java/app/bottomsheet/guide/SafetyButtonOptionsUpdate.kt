/*
 * State reducer that replaces only the routes of a view model state with the list given at
 * construction.
 */
package app.bottomsheet.guide

import kotlinx.collections.immutable.ImmutableList
import route.RouteConfig

class SafetyButtonOptionsUpdate(
	private val routes: ImmutableList<RouteConfig>,
) : (InRideBottomSheetViewModel.State) -> InRideBottomSheetViewModel.State {

	override fun invoke(value: InRideBottomSheetViewModel.State): InRideBottomSheetViewModel.State {
		// copy keeps every other field of the incoming state unchanged.
		return value.copy(
			routes = routes,
		)
	}

}

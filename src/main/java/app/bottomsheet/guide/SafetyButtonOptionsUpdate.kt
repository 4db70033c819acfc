package app.bottomsheet.guide

import kotlinx.collections.immutable.ImmutableList
import route.RouteConfig

/**
 * Replaces the whole routes list; every other State field is copied unchanged.
 */
class SafetyButtonOptionsUpdate(
	private val routes: ImmutableList<RouteConfig>,
) : (GallaRoBottomSheetViewModel.State) -> GallaRoBottomSheetViewModel.State {

	override fun invoke(value: GallaRoBottomSheetViewModel.State): GallaRoBottomSheetViewModel.State {
		return value.copy(
			routes = routes,
		)
	}

}

/*
 * Opens the multi-service selection modal on each flow emission, unless the view-model state has
 * the multi-flex redesign flag enabled. The emitted value carries no data; only the timing of
 * emissions matters.
 */
package ui.finding

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.finding.ui.FindingDriverRedesignBottomSheetViewModel
import app.navigation14.Route2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that handles navigation based on state changes
 */
class NavigationRouteCollector(
    private val navController: NavHostController,
    private val composableState: State<FindingDriverRedesignBottomSheetViewModel.State>,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        if (composableState.value.isMultiFlexRedesignEnable) {
            return
        }

        val currentDestinationName =
            navController
                .currentBackStackEntry
                ?.destination
                ?.route

        // Checking the current back-stack route avoids pushing a second copy of the modal when it
        // is already on top.
        if (currentDestinationName != Route2.MultiServiceSelectionModal.navigationName()) {
            navController.navigate(
                Route2.MultiServiceSelectionModal.navigationName(),
            )
        }
    }
}

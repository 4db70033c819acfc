/*
 * Supplies the ride preview bottom sheet body as a composable ColumnScope lambda: invoke builds a
 * service guide navigation object and an incentive strip height callback, then passes them, with
 * the stored state and callbacks, to RidePreviewBottomSheetContent.
 */
package ridepreviewscreen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController
import app.ui.scaffold.ScaffoldState
import ridepreview.viewmodel.RidePreviewViewModel

class BottomSheetContentLambda(private val viewModel: RidePreviewViewModel, private val state: RidePreviewViewModel.State, private val incentiveStrip: (String, Dp) -> Unit, private val controller: NavHostController, private val onClose: () -> Unit, private val scaffoldState: ScaffoldState) : @Composable ColumnScope.() -> Unit  {



    @Composable
    override fun invoke(columnScope: ColumnScope) {

        // Kept across recompositions and rebuilt only when the controller or view model instance
        // changes.
        val serviceGuideNavigation = remember(controller, viewModel) { ServiceGuideNavigationRef(controller, viewModel) }
        // Keyed on the view model alone, so the content gets the same lambda each recomposition;
        // each height goes to onIncentiveStripContentHeightChanged.
        val onIncentiveStripHeightChanged: (Dp) -> Unit = remember(viewModel) { { height: Dp -> updateIncentiveStripHeight(viewModel, height) } }
        RidePreviewBottomSheetContent(viewModel, state, incentiveStrip, serviceGuideNavigation, onClose, onIncentiveStripHeightChanged, scaffoldState)
    }
    private fun updateIncentiveStripHeight(viewModel: RidePreviewViewModel, height: Dp) {
        viewModel.onIncentiveStripContentHeightChanged(height)
    }
}

/*
 * Maps each discard bottom sheet action to a UI effect: it either hides the modal sheet or pops
 * the navigation back stack by the InappropriateReport screen.
 */
package inappropriatereportcontent

import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavHostController
import app.navigation7.popBackStackByScreen
import app.navigation.Screens
import inappropriatereport.DiscardInappropriateReportViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class DiscardInappropriateReportCollector(
    private val modalBottomSheetState: ModalBottomSheetState,
    private val navController: NavHostController,
) :
    FlowCollector<DiscardInappropriateReportViewModel.BottomSheetAction> {
    /**
     * The when has no else branch, so a new BottomSheetAction won't compile until it gets a branch
     * here. hide() suspends until the sheet is hidden, which holds back the next emission.
     */
    override suspend fun emit(value: DiscardInappropriateReportViewModel.BottomSheetAction) =
        when (value) {
            DiscardInappropriateReportViewModel.BottomSheetAction.HideBottomSheet -> modalBottomSheetState.hide()
            DiscardInappropriateReportViewModel.BottomSheetAction.NavigateBackToPreview -> navController.popBackStackByScreen(
                Screens.InappropriateReport::class,
                true
            )
        }

}

/*
 * Turns each InappropriateReportAction from the view model into a UI effect: hiding the sheet,
 * opening the discard confirmation, showing a success or error toast, or leaving the report
 * screen. The collaborators and both toast texts come in through the constructor, so emit needs no
 * access to composition.
 */
package inappropriatereportcontent

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavHostController
import app.navigation7.popBackStackByScreen
import app.navigation.Screens
import app.ui.toast.ToastManager
import inappropriatereport.InappropriateReportViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class InappropriateReportActionCollector(
    private val modalBottomSheetState: ModalBottomSheetState,
    private val softwareKeyboardController: SoftwareKeyboardController?,
    private val navController: NavHostController,
    private val toastManager: ToastManager,
    private val successMessage: String,
    private val errorMessage: String,
) :
    FlowCollector<InappropriateReportViewModel.InappropriateReportAction> {
    override suspend fun emit(value: InappropriateReportViewModel.InappropriateReportAction) =
        when (value) {
            InappropriateReportViewModel.InappropriateReportAction.HideBottomSheet -> modalBottomSheetState.hide()
            InappropriateReportViewModel.InappropriateReportAction.ShowDiscardConfirmation -> {
                // The keyboard is hidden first so it does not stay open over the confirmation
                // screen.
                softwareKeyboardController?.hide()
                navController.navigate(Screens.DiscardInappropriateReport) {
                    // If the discard screen is already on top of the back stack, a repeated action
                    // does not push a second copy.
                    launchSingleTop = true
                }
            }

            // onNotified is a no-op, so nothing else follows either toast.
            InappropriateReportViewModel.InappropriateReportAction.ShowSuccessMessage -> toastManager.success(
                title = successMessage,
                onNotified = {},
            )
            InappropriateReportViewModel.InappropriateReportAction.ShowErrorMessage -> toastManager.error(
                title = errorMessage,
                onNotified = {},
            )

            InappropriateReportViewModel.InappropriateReportAction.NavigateBackToPreview -> {
                softwareKeyboardController?.hide()
                navController.popBackStackByScreen(
                    Screens.InappropriateReport::class,
                    true
                )
            }
        }
}

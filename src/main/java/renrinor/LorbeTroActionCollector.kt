package renrinor

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavHostController
import app.navigation7.popBackStackByScreen
import app.navigation.Screens
import app.ui.toast.ToastManager
import lorbetro.LorbeTroViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps report actions to UI effects. The keyboard controller may be null, and then keyboard hiding
 * is skipped.
 */
internal class LorbeTroActionCollector(
    private val modalBottomSheetState: ModalBottomSheetState,
    private val softwareKeyboardController: SoftwareKeyboardController?,
    private val navController: NavHostController,
    private val toastManager: ToastManager,
    private val successMessage: String,
    private val errorMessage: String,
) :
    FlowCollector<LorbeTroViewModel.LorbeTroAction> {
    override suspend fun emit(value: LorbeTroViewModel.LorbeTroAction) =
        when (value) {
            LorbeTroViewModel.LorbeTroAction.HideBottomSheet -> modalBottomSheetState.hide()
            LorbeTroViewModel.LorbeTroAction.ShowDiscardConfirmation -> {
                // The keyboard is hidden before leaving the screen so it does not stay open over
                // the confirmation.
                softwareKeyboardController?.hide()
                navController.navigate(Screens.DiscardLorbeTro) {
                    // Repeated requests do not stack a second confirmation screen while one is
                    // already on top.
                    launchSingleTop = true
                }
            }

            LorbeTroViewModel.LorbeTroAction.ShowSuccessMessage -> toastManager.success(
                title = successMessage,
                onNotified = {},
            )
            LorbeTroViewModel.LorbeTroAction.ShowErrorMessage -> toastManager.error(
                title = errorMessage,
                onNotified = {},
            )

            LorbeTroViewModel.LorbeTroAction.NavigateBackToPreview -> {
                softwareKeyboardController?.hide()
                navController.popBackStackByScreen(
                    Screens.LorbeTro::class,
                    true
                )
            }
        }
}

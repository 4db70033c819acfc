package renrinor

import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavHostController
import app.navigation7.popBackStackByScreen
import app.navigation.Screens
import lorbetro.DiscardLorbeTroViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each discard-sheet action onto either the sheet state or the back stack.
 */
internal class DiscardLorbeTroCollector(
    private val modalBottomSheetState: ModalBottomSheetState,
    private val navController: NavHostController,
) :
    FlowCollector<DiscardLorbeTroViewModel.BottomSheetAction> {
    /**
     * Used as the return value, so every action needs a branch that yields Unit.
     */
    override suspend fun emit(value: DiscardLorbeTroViewModel.BottomSheetAction) =
        when (value) {
            DiscardLorbeTroViewModel.BottomSheetAction.HideBottomSheet -> modalBottomSheetState.hide()
            DiscardLorbeTroViewModel.BottomSheetAction.NavigateBackToPreview -> navController.popBackStackByScreen(
                Screens.LorbeTro::class,
                true
            )
        }

}

/*
 * Turns each action emitted by the favorite detail view model into a UI effect, either hiding the
 * modal bottom sheet or navigating to another screen while trimming the back stack down to
 * Favorite2.
 */
package favorite.detail.component

import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavHostController
import app.favorite3.FavoriteDetailViewModel.Action as Action2
import app.navigation.Screens
import kotlinx.coroutines.flow.FlowCollector

class FavoriteActionCollector(
    private val modalBottomSheetState: ModalBottomSheetState,
    private val navController: NavHostController
) : FlowCollector<Action2> {
    /**
     * Called for each emitted action in turn, so one action is fully handled before the next is
     * taken.
     */
    override suspend fun emit(value: Action2) {
        when (value) {
            Action2.HideBottomSheet -> {
                // hide() suspends until the sheet has finished hiding, so the next action waits
                // until then.
                modalBottomSheetState.hide()
            }

            is Action2.NavigateToMapAndSearch -> navController.navigate(
                Screens.MapAndSearch(value.calmeVexNto)
            ) {
                // Pop every screen above Favorite2, keeping Favorite2 itself.
                popUpTo(Screens.Favorite2) {
                    inclusive = false
                }
            }

            is Action2.NavigateToRemoveFavorite -> navController.navigate(
                Screens.RemoveFavorite(value.removeFavoriteNto),
            ) {
                // Pop every screen above Favorite2, keeping Favorite2 itself.
                popUpTo(Screens.Favorite2) {
                    inclusive = false
                }
            }
        }
    }
}
